// Stand-in for CameraX camera2 FocusMeteringControl (internal): active flag and request template.
package app.camera;

import android.hardware.camera2.CameraDevice;

public final class MeteringControl {
    public final ControlImpl cameraControl;
    public boolean isActive;
    public int templateType = CameraDevice.TEMPLATE_PREVIEW;

    public MeteringControl(ControlImpl cameraControl) {
        this.cameraControl = cameraControl;
    }
}
