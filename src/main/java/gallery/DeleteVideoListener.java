/*
 * Deletes one video file on click and removes its entry from the fragment's videos list. It then
 * has the fragment rebuild the list from the Videos folder, so the grid follows what is on disk.
 */
package gallery;

import android.content.DialogInterface;
import android.view.View;

import java.io.File;
import java.util.Objects;

public class DeleteVideoListener implements DialogInterface.OnClickListener {

    public DeleteVideoListener(VideoFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    public final VideoFragment fragment;
    public final int position;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Objects.requireNonNull(fragment);
        // Throws IndexOutOfBoundsException if position is outside the videos list.
        File file = new File(fragment.videos.get(position));
        if (file.exists()) {
            file.delete();
            fragment.videos.remove(position);
            fragment.adapter.notifyDataSetChanged();
            if (fragment.videos.size() == 0) {
                fragment.tryNowLayout.setVisibility(View.VISIBLE);
                fragment.descriptionView.setVisibility(View.VISIBLE);
                fragment.createImage.setVisibility(View.VISIBLE);
            }
        }
        // Runs even when the file did not exist, so the list is reloaded from the folder either
        // way.
        fragment.loadVideos();
        dialog.dismiss();
    }
}
