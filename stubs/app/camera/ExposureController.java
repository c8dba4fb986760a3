// Stand-in for CameraX camera2 ExposureControl (internal): current index and the result listeners waiting on it.
package app.camera;

import android.hardware.camera2.TotalCaptureResult;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public final class ExposureController implements CaptureSession.CaptureResultListener {
    public final Executor executor;
    public boolean active;
    public int index;
    public final List<CaptureSession.CaptureResultListener> listeners = new CopyOnWriteArrayList<>();

    public ExposureController(Executor executor) {
        this.executor = executor;
    }

    /** Hands a capture result to every waiting listener; a listener that is done is removed. */
    @Override
    public boolean onCaptureResult(TotalCaptureResult result) {
        this.listeners.removeIf(listener -> listener.onCaptureResult(result));
        return false;
    }
}
