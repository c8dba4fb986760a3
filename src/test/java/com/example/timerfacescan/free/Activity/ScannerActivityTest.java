/*
 * Exercises the scanner screen under Robolectric with native graphics. The camera is fed from
 * three solid red, green and blue 36x64 PNG frames, whose folder is named through the
 * camera.frames system property. Tests tap the controls, advance main looper time in 100 ms steps
 * with run, and read activity starts off the application. The photo test decodes the saved scan
 * and checks that its strips cycle through the frame colours. The video test registers an encoder
 * and waits for the encoder thread.
 */
package com.example.timerfacescan.free.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.TorchState;

import com.warpscan.timewarpfilter.timewarpscan.facescan.timewarpscanner.R;

import java.io.File;
import java.io.FileInputStream;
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
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaCodec;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScannerActivityTest {
    /**
     * Frame order matters: saved photo strips are checked against this red, green, blue cycle.
     */
    static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE};
    Application app;
    File frames;

    @Before
    public void setUp() throws Exception {
        ShadowChoreographer.setPaused(true); // else idle() runs the looping tutorial animation for ever
        app = RuntimeEnvironment.getApplication();
        // Camera, read and write storage permissions are granted up front, so no permission prompt
        // interrupts the screen.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        frames = new File(app.getCacheDir(), "frames");
        frames.mkdirs();
        for (int i = 0; i < COLORS.length; i++) {
            // PNG is lossless, so decoded pixels equal these exact colour constants, which the
            // strip check compares with ==.
            Bitmap b = Bitmap.createBitmap(36, 64, Bitmap.Config.ARGB_8888);
            b.eraseColor(COLORS[i]);
            try (FileOutputStream out = new FileOutputStream(new File(frames, "f" + i + ".png"))) {
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        System.setProperty("camera.frames", frames.getPath());
    }

    /**
     * Advances looper time in whole 100 ms steps, rounding up: run(150) idles twice, 200 ms in
     * all.
     */
    static void run(long ms) {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * Up to 1000 rounds of 100 ms looper time. From round 91 on, each round also sleeps 10 ms of
     * real time so the encoder thread can finish. Returns the started class, or null.
     */
    Class<?> runUntilStarted() throws Exception {
        for (int i = 0; i < 1000 && shadowOf(app).peekNextStartedActivity() == null; i++) {
            run(100);
            Thread.sleep(i > 90 ? 10 : 0); // the encoder finishes on its own thread
        }
        return next();
    }

    ScannerActivity start() {
        return Robolectric.buildActivity(ScannerActivity.class).setup().get();
    }

    /**
     * Reads starts from the application shadow, so a start by any activity is seen. Returns null
     * for none, or for an intent without a component.
     */
    Class<?> next() throws Exception {
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null || next.getComponent() == null ? null : Class.forName(next.getComponent().getClassName());
    }

    /**
     * Samples pixel (360, 300) of the preview bitmap and returns its largest channel, 0 to 255.
     * For a single-hue frame that is its brightness.
     */
    static int shownBrightest(ScannerActivity a) {
        int px = ((BitmapDrawable) a.previewImage.getDrawable()).getBitmap().getPixel(360, 300);
        return Math.max(Color.red(px), Math.max(Color.green(px), Color.blue(px)));
    }

    @Test
    public void photoScansSaveStripsOfFramesInOrder() throws Exception {
        ActivityController<ScannerActivity> c = Robolectric.buildActivity(ScannerActivity.class).setup();
        ScannerActivity a = c.get();
        a.findViewById(R.id.fast_speed_line_imageview).performClick();
        // Pass 2 checks strips laid side by side across the image. Pass 1 first resumes, taps
        // vertical mode and sets speed 5, then checks strips stacked down it.
        for (int split : new int[]{2, 1}) {
            if (split == 1) {
                c.pause().resume();
                a.findViewById(R.id.iv_vertical).performClick();
                ((SeekBar) a.findViewById(R.id.speed_seekBar)).setProgress(5);
            }
            a.findViewById(R.id.capture_photo_Button).performClick();
            // The vertical label reads white during the first capture and black once iv_vertical
            // has been tapped.
            assertEquals(a.getColor(split == 1 ? R.color.black : R.color.white), a.verticalTextView.getCurrentTextColor());
            assertEquals(SaveActivity.class, runUntilStarted());
            SaveActivity save = Robolectric.buildActivity(SaveActivity.class).setup().get();
            Bitmap image = BitmapFactory.decodeStream(new FileInputStream(save.savedFile));
            save.findViewById(R.id.save_imageView).performClick();
            // Tapping the saved image passes the saved file's path on to the next screen.
            assertEquals(save.savedFile.getPath(), shadowOf(save).getNextStartedActivity().getStringExtra("path"));
            int first = -1;
            // 90 strips of 8 px across a 720 px width, or 160 strips of 8 px down a 1280 px
            // height. Each is sampled at its centre k*8+4, on row 640 or column 360.
            for (int k = 0; k < (split == 2 ? 90 : 160); k++) {
                int px = split == 2 ? image.getPixel(k * 8 + 4, 640) : image.getPixel(360, k * 8 + 4);
                // Only strip 0 fixes first, because the search runs while first is unset. Later
                // strips must follow the cycle from there: strip 0 green gives first 1, so strip 2
                // must be red, (1+2)%3 = 0.
                for (int i = 0; i < 3 && first < 0; i++) {
                    first = COLORS[i] == px ? i : -1;
                }
                assertEquals("strip " + k, COLORS[(first + k) % 3], px);
            }
        }
        File images = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), app.getString(R.string.app_name) + "/Images");
        // One saved file per pass.
        assertEquals(2, images.list().length);
    }

    @Test
    public void videoScanKeepsVideoModeAndMovesFileToVideos() throws Exception {
        // Registers an AVC encoder whose input buffer fits a 720x1280 YUV 4:2:0 frame,
        // 720*1280*3/2 = 1382400 bytes. Each output buffer carries the input's byte sum, so the
        // encoded file is not empty.
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC, new ShadowMediaCodec.CodecConfig(720 * 1280 * 3 / 2, 16, (in, out) -> {
            int sum = 0;
            while (in.hasRemaining()) {
                sum += in.get();
            }
            out.putInt(sum);
        }));
        // The select extra "video" starts the scanner in video capture, which reads captureMode 2
        // once capture begins.
        ActivityController<ScannerActivity> c = Robolectric.buildActivity(ScannerActivity.class, new Intent().putExtra("select", "video")).setup();
        c.pause().resume();
        ScannerActivity a = c.get();
        a.findViewById(R.id.fast_speed_line_imageview).performClick();
        a.findViewById(R.id.capture_photo_Button).performClick();
        assertEquals(2, a.captureMode);
        run(300);
        c.pause().resume(); // drops the scan: its encoder stops and no preview opens
        boolean encoding = true;
        // Polls up to 300 times, 10 ms apart, until no live thread is named BitmapToVideoEncoder.
        for (int i = 0; i < 300 && encoding; i++, Thread.sleep(10)) {
            encoding = Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().equals("BitmapToVideoEncoder"));
        }
        assertFalse(encoding);
        run(100);
        assertNull(next());
        a.findViewById(R.id.capture_photo_Button).performClick();
        assertEquals(PreviewVideoActivity.class, runUntilStarted());
        Robolectric.buildActivity(PreviewVideoActivity.class).setup();
        // The finished video's file is kept in a static field and must sit in a Videos folder with
        // content.
        File video = ScannerActivity.lastFile;
        assertEquals("Videos", video.getParentFile().getName());
        assertTrue(video.length() > 0);
        c.pause().resume();
        // After the scan and another resume, the capture mode reads 1.
        assertEquals(1, a.captureMode);
    }

    @Test
    public void timerIsKeptAcrossLaunchesAndCountsDownBeforeCapture() {
        // The 3 s timer chosen on one instance must be in effect on a fresh launch.
        start().findViewById(R.id.selected_3sec).performClick();
        ScannerActivity a = start();
        a.findViewById(R.id.capture_photo_Button).performClick();
        assertEquals(View.VISIBLE, a.timerBackgroundLayout.getVisibility());
        // At 1.5 s the countdown shows 2 and capture has not begun. By 3.1 s (1500 + 1600 ms)
        // capture is running and the torch button is hidden.
        run(1500);
        assertEquals("2", a.countDownText.getText().toString());
        assertTrue(!a.isCapturing);
        run(1600);
        assertTrue(a.isCapturing);
        assertEquals(View.INVISIBLE, a.torchButton.getVisibility());
    }

    @Test
    public void brightnessSetsExposureAndSwipeClosesPanel() {
        ScannerActivity a = start();
        a.findViewById(R.id.brightness_imageView).performClick();
        assertEquals(View.VISIBLE, a.brightnessLayout.getVisibility());
        a.brightnessSeekBar.setProgress(14);
        run(500);
        assertEquals(128, shownBrightest(a), 2);
        // A downward drag of 300 px, from y 100 to 400 within 50 ms, on the preview closes the
        // brightness panel and shows the main controls again.
        a.previewView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        a.previewView.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 100, 400, 0));
        assertEquals(View.GONE, a.brightnessLayout.getVisibility());
        assertEquals(View.VISIBLE, a.mainLayout.getVisibility());
    }

    @Test
    public void backLensHasTorchThatLightsFrames() {
        ScannerActivity a = start();
        a.toggleTorch(null);
        a.findViewById(R.id.switchCamera_ImageView).performClick();
        // Switching from the default lens gives the back lens, whose camera reports torch state
        // through its live data.
        assertEquals(CameraSelector.LENS_FACING_BACK, a.lensFacing);
        a.findViewById(R.id.toggleTorch_ImageView).performClick();
        assertEquals(TorchState.ON, (int) a.camera.getCameraInfo().getTorchState().getValue());
        run(500);
        int px = ((BitmapDrawable) a.previewImage.getDrawable()).getBitmap().getPixel(360, 300);
        // With the torch on, even the weakest channel of the sampled pixel sits near 48, within 2,
        // so every channel of the frame is lifted.
        assertEquals(48, Math.min(Color.red(px), Math.min(Color.green(px), Color.blue(px))), 2);
        a.findViewById(R.id.toggleTorch_ImageView).performClick();
        assertEquals(TorchState.OFF, (int) a.camera.getCameraInfo().getTorchState().getValue());
    }

    @Test
    public void galleryPickOpensPictureOnSaveScreen() throws Exception {
        ScannerActivity a = start();
        a.findViewById(R.id.img_gallery).performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
        // A result with no data opens nothing. A result carrying the green frame's URI opens the
        // save screen and sets lastBitmap to that picture.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, null);
        assertNull(next());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(frames, "f1.png"))));
        assertEquals(SaveActivity.class, next());
        assertEquals(Color.GREEN, ScannerActivity.lastBitmap.getPixel(0, 0));
    }

    @Test
    public void tutorialHandsTakeTurnsAndBackExits() {
        ScannerActivity a = start();
        View right = a.findViewById(R.id.tutorialHandRight_ImageView), down = a.findViewById(R.id.tutorialHandDown_ImageView);
        assertEquals(View.INVISIBLE, down.getVisibility());
        // The down hand starts hidden; by 1.3 s the hands have swapped visibility.
        run(1300);
        assertEquals(View.VISIBLE, down.getVisibility());
        assertEquals(View.INVISIBLE, right.getVisibility());
        a.findViewById(R.id.btn_back).performClick();
        assertTrue(a.isFinishing());
    }
}
