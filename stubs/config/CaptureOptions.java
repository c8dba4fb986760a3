// Stand-in for CameraX camera2 Camera2ImplConfig (internal): capture request options keyed by CaptureRequest.Key.
package config;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.core.impl.b0_2;
import androidx.camera.core.impl.r_2;

public final class CaptureOptions extends b0_2 {
    public CaptureOptions(r_2 config) {
        super(config);
    }

    public static r_2.a_2 optionFor(CaptureRequest.Key<?> key) {
        return new r_2.a_2("camera2.captureRequest.option." + key.getName());
    }
}
