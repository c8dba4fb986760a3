/*
 * Opens an image tapped in the gallery list by passing the adapter and row position, wrapped in
 * ExposureAction, to AdsManager.AdHelper.showInterstitial.
 */
package app.gallery;

import android.view.View;

import com.example.timerfacescan.free.AdsManager;

import app.camera.ExposureAction;
import base.BaseActivity;

public class ImageClickListener implements View.OnClickListener {
    public final int position;
    public final ImageListAdapter adapter;

    public ImageClickListener(ImageListAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        ImageListAdapter imageListAdapter = this.adapter;
        // The adapter's context must be a BaseActivity, or this cast throws ClassCastException.
        AdsManager.AdHelper.showInterstitial((BaseActivity) imageListAdapter.context, new ExposureAction(imageListAdapter, this.position));
    }
}
