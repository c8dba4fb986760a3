package adcallbacks;

import android.app.Activity;

import com.example.timerfacescan.free.AdsManager;
import com.google.android.gms.ads.LoadAdError;

/**
 * Shows the splash app-open ad once it is loaded. The splash goes on when the ad closes, cannot show, or fails to
 * load.
 */
public class SplashAppOpenLoadCallback extends h5.a_2.a_3 {
    private final Activity activity;

    public SplashAppOpenLoadCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void b(Object ad) {
        AdsManager.splashAppOpenAd = (h5.a_2) ad;
        AdsManager.splashAppOpenAd.b(new SplashContentCallback(this.activity));
        AdsManager.splashAppOpenAd.c(this.activity);
    }

    @Override
    public void a(LoadAdError error) {
        AdsManager.showCrossMessageOrNext(this.activity);
    }
}
