// Stand-in for the Mobile Ads SDK internal module holder (yo0).
package n6;

public final class yo0 {
    public static final uc a = new uc();
}
