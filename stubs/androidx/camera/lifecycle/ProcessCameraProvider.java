// Stand-in for CameraX ProcessCameraProvider (androidx.camera:camera-lifecycle, not served): binds use cases to the
// stand-in Camera of the selected lens for a lifecycle owner.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

public final class ProcessCameraProvider {
    static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();
    Camera camera;

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        ResolvableFuture<ProcessCameraProvider> future = ResolvableFuture.create();
        future.set(INSTANCE);
        return future;
    }

    public void unbindAll() {
        if (camera != null) {
            camera.close();
        }
        camera = null;
    }

    /**
     * There is no main-thread check here, whereas CameraX throws IllegalStateException when this
     * is called off the main thread.
     */
    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        if (camera == null || camera.closed || camera.owner != owner || camera.lensFacing != selector.getLensFacing()) {
            unbindAll();
            camera = new Camera(selector.getLensFacing(), owner);
        }
        camera.bind(useCases);
        return camera;
    }
}
