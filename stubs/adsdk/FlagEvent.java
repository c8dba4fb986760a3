// Stand-in for the Mobile Ads SDK internal player flag-changed event.
package adsdk;

public final class FlagEvent {
    public final boolean value;
    public final int reason;

    public FlagEvent(boolean value, int reason) {
        this.value = value;
        this.reason = reason;
    }
}
