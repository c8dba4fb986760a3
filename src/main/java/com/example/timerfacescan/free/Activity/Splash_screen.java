/*
 * Starts the launch flow: it registers an l_2 for this screen as AdsManager.splashFinish, then
 * calls AdsManager.connectDatabase.
 */
package com.example.timerfacescan.free.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.timerfacescan.free.AdsManager;
import com.warpscan.timewarpfilter.timewarpscan.facescan.timewarpscanner.R;

import app.camera.l_2;

public class Splash_screen extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // splashFinish must be set first, because the splash callbacks end the flow through
        // splashFinish.f().
        AdsManager.splashFinish = new l_2(this);
        AdsManager.connectDatabase(this);
    }
}
