/*
 * An ad listener for a banner. On load it puts the ad view into its container and makes the
 * container visible; a failed load hides the container.
 */
package com.example.timerfacescan.free;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.LoadAdError;

/**
 * Puts a loaded banner into its container; a failed load hides the container.
 */
public class BannerAdListener extends f5.a_2 {
    private final ViewGroup container;
    private final f5.g_2 adView;

    public BannerAdListener(ViewGroup container, f5.g_2 adView) {
        this.container = container;
        this.adView = adView;
    }

    @Override
    public void e() {
        // Clearing first matters on a repeated load. Adding a view that already has a parent
        // throws, and the same adView is added each time.
        this.container.removeAllViews();
        this.container.addView(this.adView);
        this.container.setVisibility(View.VISIBLE);
    }

    @Override
    public void c(LoadAdError error) {
        // GONE also frees the container's layout space, unlike INVISIBLE.
        this.container.setVisibility(View.GONE);
    }
}
