/*
 * Opens the video preview screen for the scanner's most recent encoded output.
 */
package app.listeners;

import android.content.Intent;

import com.example.timerfacescan.free.Activity.PreviewVideoActivity;
import com.example.timerfacescan.free.Activity.ScannerActivity;

public class ScannerPreviewRunnable implements Runnable {
    public final ScannerActivity activity;

    public ScannerPreviewRunnable(ScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ScannerActivity activity = this.activity;
        // The output is handed over through the static lastFile before the activity starts; the
        // intent itself carries no extras.
        ScannerActivity.lastFile = activity.videoEncoder.output;
        activity.startActivity(new Intent(activity, PreviewVideoActivity.class));
    }
}
