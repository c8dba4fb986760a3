// Stand-in for the Mobile Ads SDK internal callback (i10).
package n6;

public interface i10 {
    void zza();
}
