// Stand-in for CameraX FocusMeteringControl's AE precapture capture callback: completes with the capture result.
package app.camera;

import androidx.camera.core.impl.c_2;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class PrecaptureCallback extends request.CaptureRequestListener {
    final CallbackToFutureAdapter.Completer completer;

    public PrecaptureCallback(MeteringControl control, CallbackToFutureAdapter.Completer completer) {
        this.completer = completer;
    }

    @Override
    public void onResult(c_2 result) {
        if (this.completer != null) {
            this.completer.set(result);
        }
    }
}
