// Stand-in for CameraX CameraInfo (camera-core).
package androidx.camera.core;

import androidx.lifecycle.LiveData;

public interface CameraInfo {
    boolean hasFlashUnit();

    ExposureState getExposureState();

    LiveData<Integer> getTorchState();
}
