package launch;

import android.content.Intent;

import com.example.timerfacescan.free.AdsManager;

import app.gallery.VideoClickListener;

/**
 * Starts the intent from the video adapter's context once the interstitial step is done.
 */
public class IntentLaunchAction implements AdsManager.AdCallback {
    public final VideoClickListener listener;
    public final Intent intent;

    public IntentLaunchAction(VideoClickListener listener, Intent intent) {
        this.listener = listener;
        this.intent = intent;
    }

    @Override
    public void onComplete() {
        this.listener.adapter.context.startActivity(this.intent);
    }
}
