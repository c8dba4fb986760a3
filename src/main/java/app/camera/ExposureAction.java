/*
 * Combines two unrelated callbacks in one object. For a controller it schedules an exposure change
 * and links it to a future; for an image list adapter it opens the image viewer at a list
 * position.
 */
package app.camera;

import android.content.Intent;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.gallery.ImageListAdapter;
import com.example.timerfacescan.free.Activity.ImageDisplayActivity;
import com.example.timerfacescan.free.AdsManager;

import java.util.Objects;

/**
 * Serves two unrelated uses, and position holds either an exposure index or a list position.
 * attachCompleter is valid only for a controller instance, and onComplete only for an adapter instance.
 */
public final class ExposureAction implements CallbackToFutureAdapter.Resolver, AdsManager.AdCallback {
    public final Object arg0;
    public final int position;

    public ExposureAction(ExposureController controller, int ev) {
        this.arg0 = controller;
        this.position = ev;
    }

    public ExposureAction(ImageListAdapter adapter, int position) {
        this.arg0 = adapter;
        this.position = position;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completion) {
        ExposureController controller = (ExposureController) this.arg0;
        int index = this.position;
        // The change itself runs later on the controller's executor. This method only queues an
        // ExposureTask carrying the completer and the index, and returns the label that
        // ExposureLogger builds.
        controller.executor.execute(new ExposureTask(controller, completion, index));
        return ExposureLogger.format(new StringBuilder("setExposureCompensationIndex["), index, "]");
    }

    @Override
    public void onComplete() {
        ImageListAdapter adapter = (ImageListAdapter) this.arg0;
        int index = this.position;
        Objects.requireNonNull(adapter);
        Intent intent = new Intent(adapter.context, ImageDisplayActivity.class);
        // Passes the index under the "position" extra and starts the viewer from the adapter's
        // context.
        intent.putExtra("position", index);
        adapter.context.startActivity(intent);
    }
}
