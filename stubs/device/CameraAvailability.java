// Stand-in for CameraX CameraManagerCompat's executor-wrapped availability callback (internal).
package device;

import android.hardware.camera2.CameraManager;

public final class CameraAvailability {
    public static class CameraAvailabilityListener {
        /**
         * No executor here, unlike the real wrapper.
         */
        public final CameraManager.AvailabilityCallback callback;

        public CameraAvailabilityListener(CameraManager.AvailabilityCallback callback) {
            this.callback = callback;
        }
    }
}
