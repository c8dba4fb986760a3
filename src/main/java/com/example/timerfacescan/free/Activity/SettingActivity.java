/*
 * The settings screen. Its back arrow and the system back both go through AdsManager.showAdOnBack,
 * and its policy link opens through AdsManager.DialogHelper.openPolicy.
 */
package com.example.timerfacescan.free.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.timerfacescan.free.AdsManager;
import com.warpscan.timewarpfilter.timewarpscan.facescan.timewarpscanner.R;

import app.camera.CallbackAdapter;

public class SettingActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // The arrow calls onBackPressed, so it takes the same ad route as system back.
        findViewById(R.id.iv_back_nav).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.tv_policy).setOnClickListener(v -> AdsManager.DialogHelper.openPolicy(this));
    }

    @Override
    public void onBackPressed() {
        AdsManager.showAdOnBack(this, new CallbackAdapter(this));
    }
}
