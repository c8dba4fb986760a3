/*
 * Shows saved work as two swipeable pages, the image and video lists from TwoPagerAdapter, with a
 * tab strip kept in step with the pager. Back presses go to AdsManager.showAdOnBack with a
 * CallbackAdapter for this screen.
 */
package com.example.timerfacescan.free.Activity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.example.timerfacescan.free.AdsManager;
import com.warpscan.timewarpfilter.timewarpscan.facescan.timewarpscanner.R;

import app.camera.CallbackAdapter;
import app.gallery.TwoPagerAdapter;
import base.BaseActivity;

/**
 * Saved work: an image tab and a video tab.
 */
public class CreationActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creation);
        ViewPager viewPager = findViewById(R.id.creation_pager);
        TabLayout tabLayout = findViewById(R.id.creation_tabs);
        viewPager.setAdapter(new TwoPagerAdapter(getSupportFragmentManager()));
        // Swiping the pager moves the tab indicator, and the next line makes tab taps move the
        // pager; both listeners are needed for two-way sync.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }

    @Override
    public void onBackPressed() {
        // There is no super call, so leaving the screen depends on AdsManager.showAdOnBack and the
        // CallbackAdapter it is given.
        AdsManager.showAdOnBack(this, new CallbackAdapter(this));
    }
}
