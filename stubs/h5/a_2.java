// Stand-in for the Mobile Ads SDK's AppOpenAd (h5.a_2): static a = load, b = setFullScreenContentCallback,
// c = show; a_3 is its load callback (a = failed, b = loaded).
package h5;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.LoadAdError;

import f5.d_2;
import f5.j_2;

public class a_2 {
    private j_2 callback;

    public static void a(Context context, String adUnitId, d_2 request, int orientation, a_3 loadCallback) {
        d_2.load(adUnitId, () -> loadCallback.b(new a_2()), loadCallback::a);
    }

    public void b(j_2 callback) {
        this.callback = callback;
    }

    public void c(Activity activity) {
        j_2.show(this.callback, activity);
    }

    public abstract static class a_3 {
        public abstract void a(LoadAdError error);

        public abstract void b(Object ad);
    }
}
