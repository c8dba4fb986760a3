// Stand-in for CameraX camera2 SynchronizedCaptureSession (internal): wraps a framework session; nested is its
// StateCallback with the events a session reports.
package app.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.view.Surface;

public class SessionCallbackBase {
    final CameraCaptureSession session;

    public SessionCallbackBase(CameraCaptureSession session) {
        this.session = session;
    }

    public SessionCallbackBase getSessionCompat() {
        return this;
    }

    public CameraCaptureSession toCameraCaptureSession() {
        return this.session;
    }

    public abstract static class SessionCallbackInterface {
        public abstract void onActive(SessionCallbackBase session);

        public abstract void onCaptureQueueEmpty(SessionCallbackBase session);

        public abstract void onClosed(SessionCallbackBase session);

        public abstract void onConfigureFailed(SessionCallbackBase session);

        public abstract void onConfigured(SessionCallbackBase session);

        public abstract void onReady(SessionCallbackBase session);

        public abstract void onSessionFinished(SessionCallbackBase session);

        public abstract void onSurfacePrepared(SessionCallbackBase session, Surface surface);
    }
}
