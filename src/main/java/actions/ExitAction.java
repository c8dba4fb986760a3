/*
 * An ad callback that closes the scanner screen when an ad flow completes, by finishing the
 * ScannerActivity it holds.
 */
package actions;

import com.example.timerfacescan.free.Activity.ScannerActivity;
import com.example.timerfacescan.free.AdsManager;

public class ExitAction implements AdsManager.AdCallback {
    public final ScannerActivity activity;

    public ExitAction(ScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        this.activity.finish();
    }
}
