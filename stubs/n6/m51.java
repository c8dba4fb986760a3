// Stand-in for the Mobile Ads SDK internal provider type (m51).
package n6;

public interface m51 {
}
