package adcallbacks;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.example.timerfacescan.free.AdsManager;

import app.camera.l_2;

/**
 * OK on the cross-promotion dialog: opens the promoted app's store page, then the splash goes on (the dialog cannot
 * be cancelled, so this is its only way forward).
 */
public class CrossPromoClickListener implements DialogInterface.OnClickListener {
    private final AppCompatActivity activity;

    public CrossPromoClickListener(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + AdsManager.DialogHelper.targetPackage)));
        } catch (ActivityNotFoundException ignored) {
        }
        ((l_2) AdsManager.splashFinish).f();
    }
}
