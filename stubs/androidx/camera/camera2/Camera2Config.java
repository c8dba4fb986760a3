// Stand-in for CameraX Camera2Config (androidx.camera:camera-camera2, not served).
package androidx.camera.camera2;

import androidx.camera.core.CameraXConfig;

public final class Camera2Config {
    public static CameraXConfig defaultConfig() {
        return new CameraXConfig();
    }
}
