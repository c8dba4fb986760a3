// Stand-in for the Mobile Ads SDK internal constants (zf0).
package n6;

public final class zf0 {
    public static int a = 0;
}
