// Stand-in for the Mobile Ads SDK internal app settings value (JSON and last update time).
package adsdk;

public final class AppSettings {
    public final String json;
    public long lastUpdateMs;

    public AppSettings(String json, long lastUpdateMs) {
        this.json = json;
        this.lastUpdateMs = lastUpdateMs;
    }
}
