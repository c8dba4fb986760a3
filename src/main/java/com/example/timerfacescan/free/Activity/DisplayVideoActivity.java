/*
 * Plays the video whose path comes in the "path" intent extra, and asks for confirmation before
 * deleting it. DisplayVideoDeleteListener and DisplayVideoCancelListener receive this activity for
 * the dialog's yes and no buttons. Back goes to AdsManager.showAdOnBack instead of closing
 * directly.
 */
package com.example.timerfacescan.free.Activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.timerfacescan.free.AdsManager;
import com.warpscan.timewarpfilter.timewarpscan.facescan.timewarpscanner.R;

import app.camera.CallbackAdapter;
import app.listeners.DisplayVideoCancelListener;
import app.listeners.DisplayVideoDeleteListener;

/**
 * Plays one saved video (extra "path"), with a delete button.
 */
public class DisplayVideoActivity extends AppCompatActivity {
    /**
     * This field is public and set in onCreate, so the dialog listeners can reach the path of the
     * video being played.
     */
    public String videoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_video);
        videoPath = getIntent().getStringExtra("path");
        VideoView videoView = findViewById(R.id.display_video);
        videoView.setVideoPath(videoPath);
        // Playback starts at once; no MediaController is attached, so the screen shows no play
        // controls.
        videoView.start();
        findViewById(R.id.display_video_delete).setOnClickListener(v -> new AlertDialog.Builder(this).setTitle("Delete item?").setMessage("Are you sure you want to delete this item?").setPositiveButton(android.R.string.yes, new DisplayVideoDeleteListener(this)).setNegativeButton(android.R.string.no, new DisplayVideoCancelListener(this)).setIcon(android.R.drawable.ic_dialog_alert).show());
    }

    @Override
    public void onBackPressed() {
        // There is no super call, so the CallbackAdapter passed to showAdOnBack decides when the
        // screen leaves.
        AdsManager.showAdOnBack(this, new CallbackAdapter(this));
    }
}
