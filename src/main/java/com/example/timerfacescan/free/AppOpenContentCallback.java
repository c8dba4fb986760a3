package com.example.timerfacescan.free;

import com.google.android.gms.ads.AdError;

/**
 * Tracks the app-open ad of AppOpenManager: once shown it is not shown again on a later foreground; when it closes
 * (or cannot show) it is dropped and a fresh one is loaded.
 */
public class AppOpenContentCallback extends f5.j_2 {
    public AppOpenContentCallback(h5.a_2.a_3 loadCallback) {
    }

    @Override
    public void e() {
        AdsManager.isAdShowing = true;
        AdsManager.AppOpenManager.shownOnce = true;
    }

    @Override
    public void b() {
        AdsManager.appOpenManager.appOpenAd = null;
        AdsManager.isAdShowing = false;
        AdsManager.appOpenManager.loadAd();
    }

    @Override
    public void c(AdError error) {
        this.b();
    }
}
