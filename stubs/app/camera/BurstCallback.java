// Stand-in for CameraX camera2 internals: the capture-sequence callback of a burst request.
package app.camera;

import android.hardware.camera2.CameraCaptureSession;

public final class BurstCallback {
    public interface SequenceCallback {
        void onSessionConfigured(CameraCaptureSession session, int sequenceId, boolean repeating);
    }
}
