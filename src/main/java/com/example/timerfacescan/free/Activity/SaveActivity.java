/*
 * Shows ScannerActivity.lastBitmap, saves it once as a PNG in the app's Images folder, and lets a
 * tap open the saved file in DisplayImageActivity. The creations button goes through an
 * interstitial with a CallbackDispatcher that carries a CreationActivity intent. Back goes through
 * AdsManager.showAdOnBack.
 */
package com.example.timerfacescan.free.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.timerfacescan.free.AdsManager;
import com.warpscan.timewarpfilter.timewarpscan.facescan.timewarpscanner.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.camera.CallbackAdapter;
import app.camera.CallbackDispatcher;

/**
 * Shows the finished mosaic (ScannerActivity.lastBitmap) and saves it as a PNG in the Images
 * folder that the creations screen lists.
 */
public class SaveActivity extends AppCompatActivity {
    /**
     * The field stays null until a save succeeds, and again after recreation, since it is only set
     * on first creation; image taps do nothing while it is null.
     */
    public File savedFile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save);
        Bitmap bitmap = ScannerActivity.lastBitmap;
        ((ImageView) findViewById(R.id.save_imageView)).setImageBitmap(bitmap);
        findViewById(R.id.save_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.save_imageView).setOnClickListener(v -> {
            if (savedFile != null) startActivity(new Intent(this, DisplayImageActivity.class).putExtra("path", savedFile.getPath()));
        });
        findViewById(R.id.save_creations).setOnClickListener(v -> AdsManager.AdHelper.showInterstitial(this,
                new CallbackDispatcher(this, new Intent(this, CreationActivity.class))));
        // The savedInstanceState check keeps a rotation from writing a second file.
        if (savedInstanceState == null && bitmap != null) {
            savedFile = saveImage(bitmap);
            Toast.makeText(this, savedFile != null ? R.string.scanner_saved : R.string.scanner_not_saved, Toast.LENGTH_SHORT).show();
        }
    }

    public File saveImage(Bitmap bitmap) {
        String name = getString(R.string.app_name);
        // The folder rule matches PreviewVideoActivity: shared storage below API 29, otherwise the
        // app-specific Downloads directory.
        File folder = Build.VERSION.SDK_INT < 29 ? new File(Environment.getExternalStorageDirectory() + "/" + name + "/Images/")
                : new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), name + "/Images/");
        folder.mkdirs();
        File file = new File(folder, "IMG_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A false result from compress gives null. PNG is lossless, so the quality value of
            // 100 has no effect.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) ? file : null;
        } catch (IOException e) {
            // A failure to open or write the file also returns null, which onCreate reports with
            // the not-saved toast.
            return null;
        }
    }

    @Override
    public void onBackPressed() {
        AdsManager.showAdOnBack(this, new CallbackAdapter(this));
    }
}
