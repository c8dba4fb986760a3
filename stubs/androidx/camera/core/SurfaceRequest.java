// Stand-in for CameraX SurfaceRequest (camera-core): a preview's request for a target that takes the camera's frames.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.util.Size;

import java.util.function.Consumer;

public final class SurfaceRequest {
    final Size resolution;
    final Camera camera;
    Consumer<Bitmap> target;

    SurfaceRequest(Size resolution, Camera camera) {
        this.resolution = resolution;
        this.camera = camera;
    }

    public Size getResolution() {
        return resolution;
    }

    public void provideSurface(Consumer<Bitmap> target) {
        this.target = target;
    }
}
