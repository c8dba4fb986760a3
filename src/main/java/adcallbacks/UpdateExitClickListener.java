/*
 * A dialog click listener that closes the whole app from the update dialog's exit button.
 */
package adcallbacks;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Exit on the update dialog: closes the app.
 */
public class UpdateExitClickListener implements DialogInterface.OnClickListener {
    private final AppCompatActivity activity;

    public UpdateExitClickListener(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // finishAffinity ends this activity and every activity below it in the same task, not only
        // the dialog's screen.
        this.activity.finishAffinity();
    }
}
