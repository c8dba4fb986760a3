// Stand-in for CameraX impl.CameraCaptureCallback (internal): told of each completed capture.
package request;

import androidx.camera.core.impl.c_2;

public abstract class CaptureRequestListener {
    public abstract void onResult(c_2 result);
}
