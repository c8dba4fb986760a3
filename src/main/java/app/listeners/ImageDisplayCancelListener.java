/*
 * Dialog button handler that only dismisses the dialog; the activity argument is ignored and
 * nothing is stored.
 */
package app.listeners;

import android.content.DialogInterface;

import com.example.timerfacescan.free.Activity.ImageDisplayActivity;

public class ImageDisplayCancelListener implements DialogInterface.OnClickListener {
    public ImageDisplayCancelListener(ImageDisplayActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
