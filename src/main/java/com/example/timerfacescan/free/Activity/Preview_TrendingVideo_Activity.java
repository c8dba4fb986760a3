/*
 * Streams the video at the URI string in the "videouri" extra with standard media controls, and
 * closes on the back arrow without the ad step that other screens use.
 */
package com.example.timerfacescan.free.Activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.warpscan.timewarpfilter.timewarpscan.facescan.timewarpscanner.R;

public class Preview_TrendingVideo_Activity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_trending);
        VideoView videoView = findViewById(R.id.vv_trending);
        videoView.setMediaController(new MediaController(this));
        // The extra must hold a URI string; it is parsed as given.
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("videouri")));
        videoView.start();
        findViewById(R.id.iv_back_nav).setOnClickListener(v -> finish());
    }
}
