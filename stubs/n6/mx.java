// Stand-in for the Mobile Ads SDK internal provider (mx).
package n6;

public final class mx implements m51 {
}
