/*
 * Dialog button handler that only dismisses the dialog; the activity passed to the constructor is
 * not kept.
 */
package app.listeners;

import android.content.DialogInterface;

import com.example.timerfacescan.free.Activity.DisplayImageActivity;

public class DisplayImageCancelListener implements DialogInterface.OnClickListener {
    public DisplayImageCancelListener(DisplayImageActivity displayImageActivity) {
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
