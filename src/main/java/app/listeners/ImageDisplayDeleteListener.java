/*
 * Deletes the image at the activity's position, both from disk and from the static
 * ImageListAdapter.imagePaths list, when a dialog button is clicked. With more than one image it
 * rebuilds the pager adapter, keeps the pager on the same index and updates the counter. With one
 * image or none it leaves the activity.
 */
package app.listeners;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.example.timerfacescan.free.Activity.ImageDisplayActivity;

import app.gallery.ImageListAdapter;
import app.gallery.ImagePagerAdapter;

import java.io.File;
import java.util.Objects;

public class ImageDisplayDeleteListener implements DialogInterface.OnClickListener {
    public final ImageDisplayActivity activity;

    public ImageDisplayDeleteListener(ImageDisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Objects.requireNonNull(activity);
        Log.i("TAG", "DeleteImage: position========" + activity.position);
        // Empty list: there is nothing to delete, so the activity just goes back.
        if (ImageListAdapter.imagePaths.size() != 0) {
            File file = new File(ImageListAdapter.imagePaths.get(activity.position));
            // Last remaining image: the file is deleted and the activity goes back, without
            // touching the list or the pager.
            if (ImageListAdapter.imagePaths.size() != 1) {
                // If the file is already gone, nothing changes except that the dialog closes.
                if (file.exists()) {
                    if (file.delete()) {
                        // The index is read before the removal so the rebuilt pager can return to
                        // the same slot.
                        int currentItem = activity.viewPager.getCurrentItem();
                        ImageListAdapter.imagePaths.remove(activity.position);
                        activity.viewPager.getAdapter().notifyDataSetChanged();
                        // A fresh adapter over the shared list replaces the old one and is stored
                        // on the activity.
                        ImagePagerAdapter pagerAdapter = activity.pagerAdapter = new ImagePagerAdapter(activity, ImageListAdapter.imagePaths);
                        activity.viewPager.setAdapter(pagerAdapter);
                        activity.viewPager.setCurrentItem(currentItem);
                        activity.pagerAdapter.notifyDataSetChanged();
                        TextView view = activity.counterText;
                        activity.position = activity.viewPager.getCurrentItem();
                        // The counter is one-based: deleting the first of three images leaves
                        // index 0 and shows 1/2.
                        view.setText(activity.position + 1 + "/" + ImageListAdapter.imagePaths.size());
                    } else {
                        Toast.makeText(activity, "failed to delete", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                file.delete();
                activity.onBackPressed();
            }
        } else {
            activity.onBackPressed();
        }
        dialogInterface.dismiss();
    }
}
