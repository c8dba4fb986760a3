// Stand-in for the Mobile Ads SDK internal pinger (z40).
package n6;

public interface z40 {
    void zza();
}
