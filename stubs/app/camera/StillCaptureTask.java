// Stand-in for CameraX Camera2CapturePipeline's still-capture callback: completes once the capture is done.
package app.camera;

import androidx.camera.core.impl.c_2;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class StillCaptureTask extends request.CaptureRequestListener {
    final CallbackToFutureAdapter.Completer completer;

    public StillCaptureTask(CapturePipeline.CaptureTask task, CallbackToFutureAdapter.Completer completer) {
        this.completer = completer;
    }

    @Override
    public void onResult(c_2 result) {
        this.completer.set(null);
    }
}
