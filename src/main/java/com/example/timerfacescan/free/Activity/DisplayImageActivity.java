/*
 * Loads the image whose path comes in the "path" intent extra with Glide, and asks for
 * confirmation before deleting it. The dialog's yes and no buttons are handled by
 * DisplayImageDeleteListener and DisplayImageCancelListener, which both receive this activity.
 */
package com.example.timerfacescan.free.Activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.warpscan.timewarpfilter.timewarpscan.facescan.timewarpscanner.R;

import app.listeners.DisplayImageCancelListener;
import app.listeners.DisplayImageDeleteListener;

/**
 * Shows one saved image (extra "path") with a delete button.
 */
public class DisplayImageActivity extends AppCompatActivity {
    /**
     * This field is set in onCreate and is public, so the dialog listeners that receive this
     * activity can reach the shown file's path.
     */
    public String imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_image);
        // A missing extra leaves this null.
        imagePath = getIntent().getStringExtra("path");
        Glide.with(this).load(imagePath).into((ImageView) findViewById(R.id.display_image));
        // Each tap builds and shows a new dialog.
        findViewById(R.id.display_image_delete).setOnClickListener(v -> new AlertDialog.Builder(this).setTitle("Delete item?").setMessage("Are you sure you want to delete this item?").setPositiveButton(android.R.string.yes, new DisplayImageDeleteListener(this)).setNegativeButton(android.R.string.no, new DisplayImageCancelListener(this)).setIcon(android.R.drawable.ic_dialog_alert).show());
    }
}
