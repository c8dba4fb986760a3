// Stand-in for CameraX Preview (camera-core): hands each camera frame to the surface provider, whose request names the
// target resolution.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.util.Size;

/**
 * Unlike CameraX's Surface-based preview, this stub pushes each Bitmap frame to the consumer given
 * to provideSurface, requesting again whenever the camera changes.
 */
public final class Preview extends UseCase {
    final Size resolution;
    SurfaceProvider surfaceProvider;
    SurfaceRequest request;

    Preview(Size resolution) {
        this.resolution = resolution;
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
        this.request = null;
    }

    @Override
    void onFrame(Bitmap frame, Camera camera) {
        if (surfaceProvider == null) {
            return;
        }
        if (request == null || request.camera != camera) {
            request = new SurfaceRequest(resolution, camera);
            surfaceProvider.onSurfaceRequested(request);
        }
        if (request.target != null) {
            request.target.accept(frame);
        }
    }

    public interface SurfaceProvider {
        void onSurfaceRequested(SurfaceRequest request);
    }

    public static final class Builder {
        Size resolution = new Size(480, 640);

        public Builder setTargetResolution(Size resolution) {
            this.resolution = resolution;
            return this;
        }

        public Preview build() {
            return new Preview(resolution);
        }
    }
}
