// Stand-in for the Mobile Ads SDK internal config flag with its default value.
package adsdk;

public final class AdFlag {
    public final Boolean defaultValue;

    public AdFlag(boolean defaultValue) {
        this.defaultValue = defaultValue;
    }
}
