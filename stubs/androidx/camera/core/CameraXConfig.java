// Stand-in for CameraX CameraXConfig (camera-core): the stand-in camera needs no configuration.
package androidx.camera.core;

public final class CameraXConfig {
    public interface Provider {
        CameraXConfig getCameraXConfig();
    }
}
