// Stand-in for CameraX camera2 interop Camera2CameraControl (internal): its executor and the session it updates.
package interop;

import java.util.concurrent.Executor;

import app.camera.CaptureSession;

public final class InteropControl {
    public final Executor executor;
    public final CaptureSession session;

    public InteropControl(Executor executor, CaptureSession session) {
        this.executor = executor;
        this.session = session;
    }
}
