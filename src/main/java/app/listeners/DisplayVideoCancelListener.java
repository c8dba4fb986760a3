/*
 * Dialog button handler that only dismisses the dialog; the video activity passed to the
 * constructor is not kept.
 */
package app.listeners;

import android.content.DialogInterface;

import com.example.timerfacescan.free.Activity.DisplayVideoActivity;

public class DisplayVideoCancelListener implements DialogInterface.OnClickListener {
    public DisplayVideoCancelListener(DisplayVideoActivity displayVideoActivity) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
