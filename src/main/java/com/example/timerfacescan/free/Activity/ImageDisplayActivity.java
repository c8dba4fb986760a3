/*
 * Pages through the shared static ImageListAdapter.imagePaths list with an ImagePagerAdapter. It
 * opens at the intent's "position" extra and shows a counter in the form "n/total", where n counts
 * from 1. A page listener keeps the public position field and the counter on the visible page. The
 * delete dialog's listeners receive this activity and so can read that position.
 */
package com.example.timerfacescan.free.Activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.warpscan.timewarpfilter.timewarpscan.facescan.timewarpscanner.R;

import app.gallery.ImageListAdapter;
import app.gallery.ImagePagerAdapter;
import app.listeners.ImageDisplayCancelListener;
import app.listeners.ImageDisplayDeleteListener;

/**
 * Pages through the images of the grid, starting at the tapped one.
 */
public class ImageDisplayActivity extends AppCompatActivity {
    public int position;
    public ViewPager viewPager;
    public ImagePagerAdapter pagerAdapter;
    public TextView counterText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_display);
        viewPager = findViewById(R.id.image_pager);
        counterText = findViewById(R.id.image_counter);
        // The default of 0 opens the first image when the extra is missing.
        position = getIntent().getIntExtra("position", 0);
        pagerAdapter = new ImagePagerAdapter(this, ImageListAdapter.imagePaths);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(position);
        // The sum is evaluated before the string concatenation, left to right: position 0 of 5
        // images shows "1/5".
        counterText.setText(position + 1 + "/" + ImageListAdapter.imagePaths.size());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // Keeps the field on the visible page, since it is read after onCreate by code
                // holding this activity.
                position = i;
                counterText.setText(i + 1 + "/" + ImageListAdapter.imagePaths.size());
            }
        });
        findViewById(R.id.image_delete).setOnClickListener(v -> new AlertDialog.Builder(this).setTitle("Delete item?").setMessage("Are you sure you want to delete this item?").setPositiveButton(android.R.string.yes, new ImageDisplayDeleteListener(this)).setNegativeButton(android.R.string.no, new ImageDisplayCancelListener(this)).setIcon(android.R.drawable.ic_dialog_alert).show());
    }
}
