// Stand-in for the Mobile Ads SDK's InterstitialAd (p5.a_2): static a = load, b = setFullScreenContentCallback, d = show.
package p5;

import android.app.Activity;
import android.content.Context;

import f5.d_2;
import f5.j_2;

public class a_2 {
    private j_2 callback;

    public static void a(Context context, String adUnitId, d_2 request, b_2 loadCallback) {
        d_2.load(adUnitId, () -> loadCallback.b(new a_2()), loadCallback::a);
    }

    public void b(j_2 callback) {
        this.callback = callback;
    }

    public void d(Activity activity) {
        j_2.show(this.callback, activity);
    }
}
