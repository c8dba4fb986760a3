// Stand-in for the Mobile Ads SDK internal provider holder (p30).
package n6;

public final class p30 {
    public static final oj a = new oj();
}
