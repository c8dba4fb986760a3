/*
 * Opens a video tapped in the video list. The click builds a DisplayVideoActivity intent carrying
 * the video's path and a "state" extra set to true. It then hands that intent, wrapped with this
 * listener in an IntentLaunchAction, to AdsManager.AdHelper.showInterstitial.
 */
package app.gallery;

import android.content.Intent;
import android.view.View;

import com.example.timerfacescan.free.Activity.DisplayVideoActivity;
import com.example.timerfacescan.free.AdsManager;

import java.io.File;

import base.BaseActivity;
import launch.IntentLaunchAction;

public class VideoClickListener implements View.OnClickListener{

    public final int position;
    public final VideoListAdapter adapter;

     public VideoClickListener(VideoListAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, DisplayVideoActivity.class);
        intent.putExtra("path", new File(adapter.videoPaths.get(this.position)).getPath());
        intent.putExtra("state", true);
        // The adapter's context must be a BaseActivity, or this cast throws ClassCastException.
        AdsManager.AdHelper.showInterstitial((BaseActivity) adapter.context, new IntentLaunchAction(this, intent));
    }
}
