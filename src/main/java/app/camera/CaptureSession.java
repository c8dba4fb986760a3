package app.camera;

import android.hardware.camera2.CameraDevice;

import java.util.List;

import future.PendingResult;

/**
 * One capture session: opened with a config and a device, then takes capture requests until it is
 * released or closed.
 */
public interface CaptureSession
{
    PendingResult<Void> openSession(androidx.camera.core.impl.e0_2 sessionConfig, CameraDevice cameraDevice, SessionOpener opener);

    void setSessionConfig(androidx.camera.core.impl.e0_2 sessionConfig);

    androidx.camera.core.impl.e0_2 getSessionConfig();

    void open();

    List<androidx.camera.core.impl.p_2> getCaptureConfigs();

    void issueCaptureRequests(List<androidx.camera.core.impl.p_2> captureConfigs);

    /**
     * The flag decides whether captures still in flight are aborted during release.
     */
    PendingResult<Void> release(boolean abortInFlightCaptures);

    void close();
}
