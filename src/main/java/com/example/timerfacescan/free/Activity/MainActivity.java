/*
 * The home screen. It fetches reels.json from the configured server into a RecyclerView through
 * the BaseActivity Volley queue, and loads a banner. The trending, scanner and more-trending taps
 * each call AdsManager.AdHelper.showInterstitial with a CallbackAdapter that wraps the tapped
 * listener. The settings button and the draft tab open their screens directly. The tab icons and
 * texts live in static fields, so code outside this activity can reach them after onCreate fills
 * them in.
 */
package com.example.timerfacescan.free.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.StringRequest;
import com.example.timerfacescan.free.AdsManager;
import com.warpscan.timewarpfilter.timewarpscan.facescan.timewarpscanner.R;

import java.util.ArrayList;

import app.camera.CallbackAdapter;
import app.gallery.TrendingAdapter;
import app.listeners.MainReelsResponseListener;
import app.listeners.MainVolleyErrorListener;
import base.BaseActivity;

public class MainActivity extends BaseActivity {
    public RecyclerView recyclerView;
    public TrendingAdapter adapter;
    /**
     * Each onCreate replaces these static views, and they hold the latest MainActivity's views,
     * and so that activity, until it is replaced.
     */
    public static View popularTabIcon, draftTabIcon;
    public static TextView popularTabText, draftTabText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        this.recyclerView = findViewById(R.id.rv_reels);
        popularTabIcon = findViewById(R.id.iv_popular);
        draftTabIcon = findViewById(R.id.iv_draft);
        popularTabText = findViewById(R.id.tv_popular);
        draftTabText = findViewById(R.id.tv_draft);
        findViewById(R.id.iv_trending).setOnClickListener(new TrendingClickListener(this));
        findViewById(R.id.iv_scanner).setOnClickListener(new ScannerClickListener(this));
        findViewById(R.id.tv_more).setOnClickListener(new MoreTrendingClickListener(this));
        findViewById(R.id.iv_setting).setOnClickListener(v -> startActivity(new Intent(this, SettingActivity.class)));
        // The draft tab shows the creations; CreationActivity's back turns the popular tab on again.
        findViewById(R.id.ll_draft).setOnClickListener(v -> {
            // The draft look is set before CreationActivity opens; per the note above, the popular
            // look is turned back on from CreationActivity's back.
            popularTabIcon.setBackgroundResource(R.drawable.ic_unselect_popular_vid);
            draftTabIcon.setBackgroundResource(R.drawable.ic_select_my_draft);
            popularTabText.setTextColor(getResources().getColor(R.color.gray_color));
            draftTabText.setTextColor(getResources().getColor(R.color.white));
            startActivity(new Intent(this, CreationActivity.class));
        });
        // The response listener receives this activity and an empty list, and errors go to
        // MainVolleyErrorListener. The queue is stopped in BaseActivity.onDestroy.
        requestQueue().add(new StringRequest(getString(R.string.server_url) + "reels.json",
                new MainReelsResponseListener(this, new ArrayList()), new MainVolleyErrorListener(this)));
        // Banner loading runs each time the screen is created, independent of the reels request.
        AdsManager.loadBanner(this);
    }

    /**
     * Each listener holds only the activity. The CallbackAdapter receives the listener itself, not
     * the activity.
     */
    public static class TrendingClickListener implements View.OnClickListener {
        public final MainActivity activity;

        public TrendingClickListener(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            AdsManager.AdHelper.showInterstitial(this.activity, new CallbackAdapter(this));
        }
    }

    public static class ScannerClickListener implements View.OnClickListener {
        public final MainActivity activity;

        public ScannerClickListener(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            // This uses the same interstitial call as TrendingClickListener; what follows the ad
            // depends on the CallbackAdapter built from this listener.
            AdsManager.AdHelper.showInterstitial(this.activity, new CallbackAdapter(this));
        }
    }

    public static class MoreTrendingClickListener implements View.OnClickListener {
        public final MainActivity activity;

        public MoreTrendingClickListener(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            // This uses the same interstitial path as the other two listeners; only the listener
            // type passed to CallbackAdapter differs.
            AdsManager.AdHelper.showInterstitial(this.activity, new CallbackAdapter(this));
        }
    }
}
