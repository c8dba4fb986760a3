/*
 * Fans each capture-session event out to a list of session callbacks, and adapts lists of
 * framework CameraCaptureSession.StateCallback into the same callback shape. The composite calls
 * its members one by one in list order, passing each the same session wrapper. The nested adapter
 * converts that wrapper into a framework CameraCaptureSession before delegating. Because the
 * adapter extends the same base type, it can sit in the composite's list, so framework callbacks
 * and wrapper-level callbacks receive the same events.
 */
package app.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

public final class CompositeSessionCallback extends SessionCallbackBase.SessionCallbackInterface {
    /**
     * Holds its own copy of the list given to the constructor, so later changes to the caller's
     * list do not reach it. The order here is the order of delivery.
     */
    public final List<SessionCallbackBase.SessionCallbackInterface> callbacks = new ArrayList();

    public static class SessionCallbackAdapter extends SessionCallbackBase.SessionCallbackInterface {
        /**
         * Chosen once in the constructor and never replaced.
         */
        public final CameraCaptureSession.StateCallback callback;

        public SessionCallbackAdapter(List<CameraCaptureSession.StateCallback> callbacks) {
            final CameraCaptureSession.StateCallback callback1;
            // Picks the simplest delegate: no callbacks gets a no-op, exactly one is used directly
            // without a wrapper, and two or more are combined in a SessionCallbackList.
            if (callbacks.isEmpty()) {
                callback1 = new NoOpSessionCallback();
            } else if (callbacks.size() == 1) {
                callback1 = callbacks.get(0);
            } else {
                callback1 = new SessionCallbackList(callbacks);
            }
            this.callback = callback1;
        }

        @Override
        public void onActive(SessionCallbackBase sessionBase) {
            // Converts the wrapper into the framework session on every call, so the delegate
            // always receives a CameraCaptureSession rather than the wrapper type.
            this.callback.onActive(sessionBase.getSessionCompat().toCameraCaptureSession());
        }

        @Override
        public void onCaptureQueueEmpty(SessionCallbackBase sessionBase) {
            this.callback.onCaptureQueueEmpty(sessionBase.getSessionCompat().toCameraCaptureSession());
        }

        @Override
        public void onClosed(SessionCallbackBase sessionBase) {
            this.callback.onClosed(sessionBase.getSessionCompat().toCameraCaptureSession());
        }

        @Override
        public void onConfigureFailed(SessionCallbackBase sessionBase) {
            this.callback.onConfigureFailed(sessionBase.getSessionCompat().toCameraCaptureSession());
        }

        @Override
        public void onConfigured(SessionCallbackBase sessionBase) {
            this.callback.onConfigured(sessionBase.getSessionCompat().toCameraCaptureSession());
        }

        @Override
        public void onReady(SessionCallbackBase sessionBase) {
            this.callback.onReady(sessionBase.getSessionCompat().toCameraCaptureSession());
        }

        /**
         * The framework StateCallback has no session-finished event, so the adapter drops it.
         */
        @Override
        public void onSessionFinished(SessionCallbackBase sessionBase) {
        }

        @Override
        public void onSurfacePrepared(SessionCallbackBase sessionBase, Surface surface) {
            this.callback.onSurfacePrepared(sessionBase.getSessionCompat().toCameraCaptureSession(), surface);
        }
    }

    public CompositeSessionCallback(List<SessionCallbackBase.SessionCallbackInterface> callbacks) {
        this.callbacks.addAll(callbacks);
    }

    @Override
    public void onActive(SessionCallbackBase sessionBase) {
        // Delivers in list order. If one callback throws, the ones after it are not called for
        // this event.
        for (SessionCallbackBase.SessionCallbackInterface sessionCallback : this.callbacks) {
            sessionCallback.onActive(sessionBase);
        }
    }

    @Override
    public void onCaptureQueueEmpty(SessionCallbackBase sessionBase) {
        for (SessionCallbackBase.SessionCallbackInterface sessionCallback : this.callbacks) {
            sessionCallback.onCaptureQueueEmpty(sessionBase);
        }
    }

    @Override
    public void onClosed(SessionCallbackBase sessionBase) {
        for (SessionCallbackBase.SessionCallbackInterface sessionCallback : this.callbacks) {
            sessionCallback.onClosed(sessionBase);
        }
    }

    @Override
    public void onConfigureFailed(SessionCallbackBase sessionBase) {
        for (SessionCallbackBase.SessionCallbackInterface sessionCallback : this.callbacks) {
            sessionCallback.onConfigureFailed(sessionBase);
        }
    }

    @Override
    public void onConfigured(SessionCallbackBase sessionBase) {
        for (SessionCallbackBase.SessionCallbackInterface sessionCallback : this.callbacks) {
            sessionCallback.onConfigured(sessionBase);
        }
    }

    @Override
    public void onReady(SessionCallbackBase sessionBase) {
        for (SessionCallbackBase.SessionCallbackInterface sessionCallback : this.callbacks) {
            sessionCallback.onReady(sessionBase);
        }
    }

    @Override
    public void onSessionFinished(SessionCallbackBase sessionBase) {
        // Forwarded like the other events, so adapter members receive it and ignore it.
        for (SessionCallbackBase.SessionCallbackInterface sessionCallback : this.callbacks) {
            sessionCallback.onSessionFinished(sessionBase);
        }
    }

    @Override
    public void onSurfacePrepared(SessionCallbackBase sessionBase, Surface surface) {
        for (SessionCallbackBase.SessionCallbackInterface sessionCallback : this.callbacks) {
            sessionCallback.onSurfacePrepared(sessionBase, surface);
        }
    }
}
