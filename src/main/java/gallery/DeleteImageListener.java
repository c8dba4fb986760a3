/*
 * Deletes one image file when the dialog's button is clicked, then removes its path from the
 * fragment's shared images list and refreshes the adapter. When the list becomes empty it shows
 * the fragment's empty-state views again.
 */
package gallery;

import android.content.DialogInterface;
import android.view.View;

import java.io.File;
import java.util.Objects;

public class DeleteImageListener implements DialogInterface.OnClickListener {
    public final ImageFragment fragment;
    public final int position;

    public DeleteImageListener(ImageFragment fragment, int position){
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Objects.requireNonNull(fragment);
        // position must be a valid index into images, or get throws IndexOutOfBoundsException.
        File file = new File(fragment.images.get(position));
        // A path whose file is already gone, or cannot be deleted, stays in the list.
        if (file.exists() && file.delete()) {
            // remove(int) drops by index, so later entries shift down by one.
            fragment.images.remove(position);
            fragment.adapter.notifyDataSetChanged();
            // With no images left, the empty-state prompt is shown again.
            if (fragment.images.size() == 0) {
                fragment.tryNowLayout.setVisibility(View.VISIBLE);
                fragment.descriptionView.setVisibility(View.VISIBLE);
                fragment.createImage.setVisibility(View.VISIBLE);
            }
        }
        dialog.dismiss();
    }

}
