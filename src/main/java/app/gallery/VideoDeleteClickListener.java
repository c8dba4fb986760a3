/*
 * Asks for confirmation before a video is deleted. A click reaches the VideoFragment through the
 * adapter's callback and shows a yes/no alert. Yes hands the fragment and the stored position to
 * DeleteVideoListener, and no hands the fragment to VideoDismissListener.
 */
package app.gallery;

import android.app.AlertDialog;
import android.view.View;

import gallery.DeleteVideoListener;
import gallery.VideoDismissListener;
import gallery.VideoFragment;
import gallery.VideoFragment.CallbackImpl;

public class VideoDeleteClickListener implements View.OnClickListener {
    public final int position;
    public final VideoListAdapter adapter;

    public VideoDeleteClickListener(VideoListAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        // The adapter's callback must be a VideoFragment.CallbackImpl, or this cast throws
        // ClassCastException.
        VideoFragment videoFragment = ((CallbackImpl) this.adapter.callback).fragment;
        new AlertDialog.Builder(videoFragment.requireContext()).setTitle("Delete item?").setMessage("Are you sure you want to delete this item?").setPositiveButton(android.R.string.yes, new DeleteVideoListener(videoFragment, this.position)).setNegativeButton(android.R.string.no, new VideoDismissListener(videoFragment)).setIcon(android.R.drawable.ic_dialog_alert).show();
    }
}
