// Stand-in for the Mobile Ads SDK internal app settings store (util.l_2): current settings, lock, prefs editor, change listeners.
package com.google.android.gms.ads.internal.util;

import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import adsdk.AppSettings;

public class l_2 {
    public final Object a = new Object();
    public AppSettings p = new AppSettings(null, 0);
    public SharedPreferences.Editor g;
    public final List<Runnable> c = new ArrayList<>();
    private final SharedPreferences prefs;

    public l_2(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    // Loads the stored settings once.
    public void z() {
        synchronized (this.a) {
            if (this.prefs != null && this.g == null) {
                this.g = this.prefs.edit();
                this.p = new AppSettings(this.prefs.getString("app_settings_json", null), this.prefs.getLong("app_settings_last_update_ms", 0));
            }
        }
    }

    public void A() {
        Log.d("Ads", "App settings updated: " + this.p.json);
    }
}
