// Stand-in for the Mobile Ads SDK internal provider holder (gi0).
package n6;

public final class gi0 {
    public static final mx a = new mx();
}
