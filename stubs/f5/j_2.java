// Stand-in for the Mobile Ads SDK's FullScreenContentCallback (f5.j_2): b = dismissed, c = failed to show, e = shown.
// show() is the stand-in's full-screen display: on a live activity it reports shown, then dismissed.
package f5;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;

public abstract class j_2 {
    public void b() {
    }

    public void c(AdError error) {
    }

    public void e() {
    }

    public static void show(j_2 callback, Activity activity) {
        if (callback == null) return;
        if (activity == null || activity.isFinishing()) {
            callback.c(new AdError(0, "No live activity to show the ad on"));
            return;
        }
        callback.e();
        new Handler(Looper.getMainLooper()).post(callback::b);
    }
}
