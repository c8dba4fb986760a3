// Stand-in for CameraX CameraCaptureSessionStateCallbacks.NoOpSessionStateCallback (internal): ignores every event.
package app.camera;

import android.hardware.camera2.CameraCaptureSession;

public final class NoOpSessionCallback extends CameraCaptureSession.StateCallback {
    @Override
    public void onConfigured(CameraCaptureSession session) {
    }

    @Override
    public void onConfigureFailed(CameraCaptureSession session) {
    }
}
