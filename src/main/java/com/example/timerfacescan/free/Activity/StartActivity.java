/*
 * The first screen after the splash. The start button calls AdsManager.AdHelper.showInterstitial
 * with a CallbackAdapter that wraps the listener. Back shows DialogHelper's exit dialog instead of
 * closing.
 */
package com.example.timerfacescan.free.Activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.example.timerfacescan.free.AdsManager;
import com.warpscan.timewarpfilter.timewarpscan.facescan.timewarpscanner.R;

import app.camera.CallbackAdapter;

public class StartActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        findViewById(R.id.iv_start).setOnClickListener(new StartClickListener(this));
    }

    @Override
    public void onBackPressed() {
        // There is no super call, so the screen stays open unless the dialog closes it.
        AdsManager.DialogHelper.showExitDialog(this);
    }

    public static class StartClickListener implements View.OnClickListener {
        public final StartActivity activity;

        public StartClickListener(StartActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            // The CallbackAdapter receives the listener, not the activity.
            AdsManager.AdHelper.showInterstitial(this.activity, new CallbackAdapter(this));
        }
    }
}
