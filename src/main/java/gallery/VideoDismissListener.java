/*
 * Closes the dialog when its button is clicked; the fragment argument is not stored.
 */
package gallery;

import android.content.DialogInterface;

public class VideoDismissListener implements DialogInterface.OnClickListener {

    public VideoDismissListener(VideoFragment videoFragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
