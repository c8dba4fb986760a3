package com.example.timerfacescan.free;

import com.google.android.gms.ads.AdError;

/**
 * Follows a shown interstitial: the loading dialog goes and the ad counts towards key_allowed_play; when the ad
 * closes (or cannot show) the caller's flow goes on.
 */
public class InterstitialContentCallback extends f5.j_2 {
    private final AdsManager.AdCallback callback;

    public InterstitialContentCallback(AdsManager.AdCallback callback) {
        this.callback = callback;
    }

    private static void dismissDialog() {
        if (AdsManager.AdHelper.interstitialDialog != null && AdsManager.AdHelper.interstitialDialog.isShowing())
            AdsManager.AdHelper.interstitialDialog.dismiss();
    }

    @Override
    public void e() {
        dismissDialog();
        AdsManager.shownCount++;
    }

    @Override
    public void b() {
        AdsManager.AdHelper.interstitialAd = null;
        dismissDialog();
        this.callback.onComplete();
    }

    @Override
    public void c(AdError error) {
        this.b();
    }
}
