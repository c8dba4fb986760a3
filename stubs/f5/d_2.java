// Stand-in for the Mobile Ads SDK's AdRequest (f5.d_2) and its Builder (a_2). load() is the stand-in's ad service:
// on the main thread a well-formed ad unit id (ca-app-pub-<digits>/<digits>) loads, any other id fails. No network.
package f5;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.LoadAdError;

import java.util.function.Consumer;

public class d_2 {
    public d_2(a_2 builder) {
    }

    public static void load(String adUnitId, Runnable loaded, Consumer<LoadAdError> failed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId != null && adUnitId.matches("ca-app-pub-\\d+/\\d+")) {
                loaded.run();
            } else {
                failed.accept(new LoadAdError(1, "Invalid ad unit id: " + adUnitId));
            }
        });
    }

    public static class a_2 {
    }
}
