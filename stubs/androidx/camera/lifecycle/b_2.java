// Stand-in for the app's merged lambda class androidx.camera.lifecycle.b_2 (kind 1: the native-ad-loaded listener,
// which keeps the loaded ad for AdHelper).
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
