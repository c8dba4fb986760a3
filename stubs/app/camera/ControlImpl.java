// Stand-in for CameraX Camera2CameraControlImpl (internal): sends capture requests to its session.
package app.camera;

import androidx.camera.core.impl.p_2;

import java.util.List;

public final class ControlImpl {
    public final CaptureSession session;
    public final MeteringControl meteringControl = new MeteringControl(this);

    public ControlImpl(CaptureSession session) {
        this.session = session;
    }

    public void submitCaptureRequests(List<p_2> captureConfigs) {
        this.session.issueCaptureRequests(captureConfigs);
    }
}
