package app.camera;

import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.TotalCaptureResult;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * One capture session: opened with a config and a device, then takes capture requests until it is
 * released or closed.
 */
public interface CaptureSession
{
    ListenableFuture<Void> openSession(androidx.camera.core.impl.e0_2 sessionConfig, CameraDevice cameraDevice, SessionOpener opener);

    void setSessionConfig(androidx.camera.core.impl.e0_2 sessionConfig);

    androidx.camera.core.impl.e0_2 getSessionConfig();

    void open();

    List<androidx.camera.core.impl.p_2> getCaptureConfigs();

    void issueCaptureRequests(List<androidx.camera.core.impl.p_2> captureConfigs);

    /**
     * The flag decides whether captures still in flight are aborted during release.
     */
    ListenableFuture<Void> release(boolean abortInFlightCaptures);

    void close();

    /** Takes capture results until it returns true. */
    interface CaptureResultListener {
        boolean onCaptureResult(TotalCaptureResult result);
    }

    /** Listeners of the repeating request, each with the executor it runs on. */
    final class CaptureCallbacks {
        public final Set<request.CaptureRequestListener> listeners = new HashSet<>();
        public final Map<request.CaptureRequestListener, Executor> executors = new HashMap<>();
    }

    final class StateHolder {
        public volatile int state;
    }

    CaptureCallbacks captureCallbacks = new CaptureCallbacks();

    StateHolder stateHolder = new StateHolder();

    void applyState(int state);

    /** Sends the current session config again; returns the id of this update. */
    long updateSession();
}
