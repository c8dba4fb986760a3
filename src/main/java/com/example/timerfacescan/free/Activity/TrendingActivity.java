/*
 * Lists trending reels. It requests reels.json from the configured server through BaseActivity's
 * Volley queue, hands the reply and an empty list to TrendingReelsResponseListener, and sends
 * errors to TrendingVolleyErrorListener.
 */
package com.example.timerfacescan.free.Activity;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.StringRequest;
import com.warpscan.timewarpfilter.timewarpscan.facescan.timewarpscanner.R;

import java.util.ArrayList;

import app.gallery.TrendingAdapter;
import app.listeners.TrendingReelsResponseListener;
import app.listeners.TrendingVolleyErrorListener;
import base.BaseActivity;

public class TrendingActivity extends BaseActivity {
    public RecyclerView recyclerView;
    public TrendingAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trending);
        this.recyclerView = findViewById(R.id.rv_trending);
        // The back arrow finishes the screen directly, with no ad step.
        findViewById(R.id.iv_back_nav).setOnClickListener(v -> finish());
        // The URL is the server_url string with "reels.json" appended, so the base must end in a
        // slash.
        requestQueue().add(new StringRequest(getString(R.string.server_url) + "reels.json",
                new TrendingReelsResponseListener(this, new ArrayList()), new TrendingVolleyErrorListener(this)));
    }
}
