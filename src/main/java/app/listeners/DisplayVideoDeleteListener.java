/*
 * Deletes the file at the activity's videoPath on a dialog click, closes the dialog, then goes
 * back.
 */
package app.listeners;

import android.content.DialogInterface;

import com.example.timerfacescan.free.Activity.DisplayVideoActivity;

import java.io.File;
import java.util.Objects;

public class DisplayVideoDeleteListener implements DialogInterface.OnClickListener {
    public final DisplayVideoActivity activity;

    public DisplayVideoDeleteListener(DisplayVideoActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Objects.requireNonNull(activity);
        File file = new File(activity.videoPath);
        // A missing file is skipped, yet the dialog still closes and the activity still goes back.
        if (file.exists()) {
            file.delete();
        }
        dialogInterface.dismiss();
        activity.onBackPressed();
    }
}
