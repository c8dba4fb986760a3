/*
 * Closes the dialog when its button is clicked; the fragment argument is not stored.
 */
package gallery;

import android.content.DialogInterface;

public class DismissListener implements DialogInterface.OnClickListener {

    public DismissListener(ImageFragment fragment) {
    }

    @Override
    public void onClick( DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
