// Stand-in for CameraX CameraControl (camera-core).
package androidx.camera.core;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Declares only torch and exposure calls; CameraX's CameraControl also has zoom and focus.
 */
public interface CameraControl {
    ListenableFuture<Void> enableTorch(boolean torch);

    ListenableFuture<Integer> setExposureCompensationIndex(int index);
}
