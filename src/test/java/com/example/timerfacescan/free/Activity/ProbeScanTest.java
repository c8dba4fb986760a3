package com.example.timerfacescan.free.Activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import com.warpscan.timewarpfilter.timewarpscan.facescan.timewarpscanner.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProbeScanTest extends ScannerActivityTest {
    @Override
    public void photoScansSaveStripsOfFramesInOrder() {}
    static Object busy(ScannerActivity a) {
        try { java.lang.reflect.Field f = a.imageAnalysis.getClass().getDeclaredField("busy"); f.setAccessible(true); return f.get(a.imageAnalysis); } catch (Exception e) { return e; }
    }

    @Test
    public void probe() {
        ScannerActivity a = start();
        System.out.println("P0 " + SystemClock.uptimeMillis() + " cam=" + a.camera);
        a.findViewById(R.id.brightness_imageView).performClick();
        a.brightnessSeekBar.setProgress(14);
        for (int i = 0; i < 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(i == 0 ? 500 : 100));
            System.out.println("P " + SystemClock.uptimeMillis() + " children=" + a.previewView.getChildCount() + " state=" + a.previewView.getPreviewStreamState().getValue() + " img=" + a.previewImage.getDrawable() + " cam=" + a.camera + " closed=" + a.camera.closed + " life=" + a.getLifecycle().getCurrentState() + " idle=" + shadowOf(Looper.getMainLooper()).isIdle() + " next=" + shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime() + " busy=" + busy(a));
        }
    }
}
