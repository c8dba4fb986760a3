/*
 * Takes the scanner's last recorded file from ScannerActivity.lastFile, moves it into the app's
 * Videos folder on first creation, and plays the result in a loop. The moved file is written back
 * to lastFile, so a recreated activity plays the same file without moving it again. A missing or
 * empty file shows a not-saved toast and closes the screen.
 */
package com.example.timerfacescan.free.Activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.timerfacescan.free.AdsManager;
import com.warpscan.timewarpfilter.timewarpscan.facescan.timewarpscanner.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.camera.CallbackAdapter;

/**
 * Moves the encoded scan video (ScannerActivity.lastFile) into the Videos folder that the
 * creations screen lists, and plays it in a loop.
 */
public class PreviewVideoActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_video);
        findViewById(R.id.preview_back).setOnClickListener(v -> onBackPressed());
        File file = ScannerActivity.lastFile;
        // The move happens only on first creation and for a non-empty file; after recreation the
        // file already sits in the Videos folder.
        if (savedInstanceState == null && file != null && file.length() > 0) {
            // moveToVideos returns null when the copy fails. The next check then takes the
            // not-saved path, and lastFile is left null.
            ScannerActivity.lastFile = file = moveToVideos(file);
        }
        if (file == null || file.length() == 0) {
            Toast.makeText(this, R.string.scanner_not_saved, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        VideoView videoView = findViewById(R.id.preview_videoView);
        videoView.setOnPreparedListener(player -> player.setLooping(true));
        videoView.setVideoPath(file.getPath());
        videoView.start();
    }

    public File moveToVideos(File file) {
        String name = getString(R.string.app_name);
        // Below API 29 the folder is under shared external storage; from 29 on it is under the
        // app-specific Downloads directory, named after the app.
        File folder = Build.VERSION.SDK_INT < 29 ? new File(Environment.getExternalStorageDirectory() + "/" + name + "/Videos/")
                : new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), name + "/Videos/");
        // mkdirs also creates missing parent folders; its result is not checked, so a failure
        // shows up later as a failed rename or copy.
        folder.mkdirs();
        // A millisecond timestamp keeps names apart between saves.
        File video = new File(folder, "VID_" + System.currentTimeMillis() + ".mp4");
        // renameTo can fail, for example across file systems. The fallback copies bytes through a
        // 64 KiB buffer and deletes the source only after the copy finishes without an
        // IOException.
        if (!file.renameTo(video)) {
            try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(video)) {
                byte[] buffer = new byte[65536];
                // read returns -1 at end of stream, and the loop stops on any count that is not
                // above 0.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                return null;
            }
            file.delete();
        }
        return video;
    }

    @Override
    public void onBackPressed() {
        // There is no super call, so leaving depends on showAdOnBack and its CallbackAdapter.
        AdsManager.showAdOnBack(this, new CallbackAdapter(this));
    }
}
