/*
 * Asks for confirmation before an image is deleted from the list. A click reaches the
 * ImageFragment through the adapter's callback and shows a yes/no alert. Yes hands the fragment
 * and the stored position to DeleteImageListener, and no hands the fragment to DismissListener.
 */
package app.gallery;

import android.app.AlertDialog;
import android.view.View;

import gallery.DeleteImageListener;
import gallery.DismissListener;
import gallery.ImageFragment;
import gallery.ImageFragmentListener;

public class DeleteClickListener implements View.OnClickListener {
    public final int position;
    public final ImageListAdapter adapter;

    public DeleteClickListener(ImageListAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // The adapter's callback must be an ImageFragmentListener, or this cast throws
        // ClassCastException when the button is clicked.
        ImageFragment imageFragment = ((ImageFragmentListener) this.adapter.callback).fragment;
        new AlertDialog.Builder(imageFragment.requireContext()).setTitle("Delete item?").setMessage("Are you sure you want to delete this item?").setPositiveButton(android.R.string.yes, new DeleteImageListener(imageFragment, this.position)).setNegativeButton(android.R.string.no, new DismissListener(imageFragment)).setIcon(android.R.drawable.ic_dialog_alert).show();
    }
}
