// The app's merged listener class under the name its calls use; kind 1 is the native-ad-loaded listener, which keeps
// the loaded ad for AdHelper.
package androidx.camera.lifecycle;

import android.content.Context;

import com.example.timerfacescan.free.AdsManager;

public final class b_2 {
    private final int kind;

    public b_2(Context context, int kind) {
        this.kind = kind;
    }

    public void a(t5.b_2 ad) {
        if (this.kind == 1) AdsManager.AdHelper.nativeAds.add(ad);
    }
}
