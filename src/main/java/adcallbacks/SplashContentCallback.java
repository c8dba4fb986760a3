package adcallbacks;

import android.app.Activity;

import com.example.timerfacescan.free.AdsManager;
import com.google.android.gms.ads.AdError;

/** The splash ad's content callback: the splash goes on when the ad closes or cannot show. */
public class SplashContentCallback extends f5.j_2 {
    private final Activity activity;

    public SplashContentCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void e() {
        AdsManager.isAdShowing = true;
    }

    @Override
    public void b() {
        AdsManager.isAdShowing = false;
        AdsManager.showCrossMessageOrNext(this.activity);
    }

    @Override
    public void c(AdError error) {
        this.b();
    }
}
