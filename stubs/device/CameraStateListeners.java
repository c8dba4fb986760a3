// Stand-in for CameraX CameraDeviceCompat's executor-wrapped device callback (internal).
package device;

import android.hardware.camera2.CameraDevice;

public final class CameraStateListeners {
    public static class CameraDeviceListener {
        public final CameraDevice.StateCallback callback;

        public CameraDeviceListener(CameraDevice.StateCallback callback) {
            this.callback = callback;
        }
    }
}
