package com.example.timerfacescan.free.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;

import com.warpscan.timewarpfilter.timewarpscan.facescan.timewarpscanner.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScannerActivityTest {
    static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE};
    Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        File dir = new File(app.getCacheDir(), "frames");
        dir.mkdirs();
        for (int i = 0; i < COLORS.length; i++) {
            Bitmap b = Bitmap.createBitmap(36, 64, Bitmap.Config.ARGB_8888);
            b.eraseColor(COLORS[i]);
            try (FileOutputStream out = new FileOutputStream(new File(dir, "f" + i + ".png"))) {
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        System.setProperty("camera.frames", dir.getPath());
    }

    static void run(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    File folder(String name) {
        return new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), app.getString(R.string.app_name) + "/" + name);
    }

    @Test
    public void photoScansSaveStripsOfFramesInOrder() {
        ActivityController<ScannerActivity> c = Robolectric.buildActivity(ScannerActivity.class).setup();
        ScannerActivity a = c.get();
        a.findViewById(R.id.fast_speed_line_imageview).performClick();
        for (int split : new int[]{2, 1}) {
            if (split == 1) {
                c.pause().resume();
                a.findViewById(R.id.iv_vertical).performClick();
            }
            a.findViewById(R.id.capture_photo_Button).performClick();
            long t = System.currentTimeMillis();
            run(8000);
            System.out.println("scan ms " + (System.currentTimeMillis() - t));
            Intent next = shadowOf(app).getNextStartedActivity();
            assertEquals(SaveActivity.class.getName(), next.getComponent().getClassName());
            SaveActivity save = Robolectric.buildActivity(SaveActivity.class, next).setup().get();
            Bitmap image = BitmapFactory.decodeFile(save.savedFile.getPath());
            assertEquals(720, image.getWidth());
            int first = -1;
            for (int k = 0; k < (split == 2 ? 90 : 160); k++) {
                int px = split == 2 ? image.getPixel(k * 8 + 4, 640) : image.getPixel(360, k * 8 + 4);
                if (first < 0) for (int i = 0; i < 3; i++) if (COLORS[i] == px) first = i;
                assertEquals("strip " + k, COLORS[(first + k) % 3], px);
            }
        }
        assertEquals(2, folder("Images").list().length);
    }
}
