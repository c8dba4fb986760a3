// Stand-in for CameraX CameraCaptureSessionStateCallbacks.ComboSessionStateCallback (internal): passes each event to
// every callback in order.
package app.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

public final class SessionCallbackList extends CameraCaptureSession.StateCallback {
    final List<CameraCaptureSession.StateCallback> callbacks;

    public SessionCallbackList(List<CameraCaptureSession.StateCallback> callbacks) {
        this.callbacks = new ArrayList<>(callbacks);
    }

    @Override
    public void onConfigured(CameraCaptureSession session) {
        this.callbacks.forEach(c -> c.onConfigured(session));
    }

    @Override
    public void onConfigureFailed(CameraCaptureSession session) {
        this.callbacks.forEach(c -> c.onConfigureFailed(session));
    }

    @Override
    public void onReady(CameraCaptureSession session) {
        this.callbacks.forEach(c -> c.onReady(session));
    }

    @Override
    public void onActive(CameraCaptureSession session) {
        this.callbacks.forEach(c -> c.onActive(session));
    }

    @Override
    public void onCaptureQueueEmpty(CameraCaptureSession session) {
        this.callbacks.forEach(c -> c.onCaptureQueueEmpty(session));
    }

    @Override
    public void onClosed(CameraCaptureSession session) {
        this.callbacks.forEach(c -> c.onClosed(session));
    }

    @Override
    public void onSurfacePrepared(CameraCaptureSession session, Surface surface) {
        this.callbacks.forEach(c -> c.onSurfacePrepared(session, surface));
    }
}
