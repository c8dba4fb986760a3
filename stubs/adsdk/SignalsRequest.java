// Stand-in for the Mobile Ads SDK internal signals request: stores the collected signals flag for the ad key in the app prefs.
package adsdk;

import android.content.Context;

public final class SignalsRequest {
    private final Context context;
    private final String key;
    private final boolean enabled;

    private SignalsRequest(Context context, String key, boolean enabled) {
        this.context = context;
        this.key = key;
        this.enabled = enabled;
    }

    public static SignalsRequest create(Context context, String key, boolean enabled, Object options) {
        return new SignalsRequest(context, key, enabled);
    }

    public void execute() {
        this.context.getSharedPreferences("ad_signals", Context.MODE_PRIVATE).edit().putBoolean(this.key, this.enabled).apply();
    }
}
