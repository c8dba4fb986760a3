/*
 * Deletes the image at the activity's imagePath when a dialog button is clicked, then returns from
 * the activity.
 */
package app.listeners;

import android.content.DialogInterface;
import android.util.Log;

import com.example.timerfacescan.free.Activity.DisplayImageActivity;

import java.io.File;
import java.util.Objects;

public class DisplayImageDeleteListener implements DialogInterface.OnClickListener {
    public final DisplayImageActivity activity;

    public DisplayImageDeleteListener(DisplayImageActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Objects.requireNonNull(activity);
        File file = new File(activity.imagePath);
        Log.d(" target_path", "" + activity.imagePath);
        // Only an existing, regular, writable file is deleted, and only then does the activity go
        // back; otherwise the dialog just closes and the screen stays.
        if (file.exists() && file.isFile() && file.canWrite()) {
            file.delete();
            activity.onBackPressed();
            Log.d("d_file", "" + file.getName());
        }
        dialogInterface.dismiss();
    }
}
