package adcallbacks;

import android.app.Activity;

import com.example.timerfacescan.free.AdsManager;
import com.google.android.gms.ads.LoadAdError;

/**
 * Shows the splash interstitial once it is loaded. The splash goes on when the ad closes, cannot show, or fails to
 * load.
 */
public class SplashInterstitialLoadCallback extends p5.b_2 {
    private final Activity activity;

    public SplashInterstitialLoadCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void b(Object ad) {
        AdsManager.splashInterstitial = (p5.a_2) ad;
        AdsManager.splashInterstitial.b(new SplashContentCallback(this.activity));
        AdsManager.splashInterstitial.d(this.activity);
    }

    @Override
    public void a(LoadAdError error) {
        AdsManager.showCrossMessageOrNext(this.activity);
    }
}
