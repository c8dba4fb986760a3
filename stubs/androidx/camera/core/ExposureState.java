// Stand-in for CameraX ExposureState (camera-core).
package androidx.camera.core;

import android.util.Range;

public interface ExposureState {
    boolean isExposureCompensationSupported();

    Range<Integer> getExposureCompensationRange();
}
