package app.camera;

import android.app.Activity;
import android.content.Intent;

import com.example.timerfacescan.free.Activity.StartActivity;
import com.example.timerfacescan.free.AdsManager;

/**
 * Held in AdsManager.splashFinish by the splash; f() is where every splash branch ends.
 */
public final class l_2 implements AdsManager.AdMarker {
    public final Activity activity;

    public l_2(Activity activity) {
        this.activity = activity;
    }

    public void f() {
        // A later config value must not open the start screen a second time.
        if (this.activity.isFinishing()) return;
        this.activity.startActivity(new Intent(this.activity, StartActivity.class));
        this.activity.finish();
    }
}
