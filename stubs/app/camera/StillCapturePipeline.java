// Stand-in for CameraX camera2 Camera2CapturePipeline (internal): the AE precapture task and the 3A result listener.
package app.camera;

import android.hardware.camera2.TotalCaptureResult;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class StillCapturePipeline {
    public static final class Flags {
        public boolean precaptureTriggered;
    }

    public static final class AePreCaptureTask {
        public final ControlImpl cameraControl;
        public final Flags flags = new Flags();

        public AePreCaptureTask(ControlImpl cameraControl) {
            this.cameraControl = cameraControl;
        }
    }

    /** Completes its completer with the first capture result it is given. */
    public static final class ResultListener implements CaptureSession.CaptureResultListener {
        public CallbackToFutureAdapter.Completer completer;

        @Override
        public boolean onCaptureResult(TotalCaptureResult result) {
            if (this.completer == null) {
                return false;
            }
            this.completer.set(result);
            return true;
        }
    }
}
