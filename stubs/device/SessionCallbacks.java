// Stand-in for CameraX CameraCaptureSessionCompat's executor-wrapped session callback (internal).
package device;

import android.hardware.camera2.CameraCaptureSession;

public final class SessionCallbacks {
    public static class CaptureSessionHolder {
        /**
         * No executor here, unlike the real wrapper.
         */
        public final CameraCaptureSession.StateCallback callback;

        public CaptureSessionHolder(CameraCaptureSession.StateCallback callback) {
            this.callback = callback;
        }
    }
}
