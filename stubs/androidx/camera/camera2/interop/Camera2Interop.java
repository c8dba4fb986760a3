// Stand-in for CameraX Camera2Interop (camera-camera2): puts capture request options into a use case builder.
package androidx.camera.camera2.interop;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.core.ExtendableBuilder;

public final class Camera2Interop {
    public static final class Extender<T> {
        final ExtendableBuilder<T> builder;

        public Extender(ExtendableBuilder<T> builder) {
            this.builder = builder;
        }

        public <V> Extender<T> setCaptureRequestOption(CaptureRequest.Key<V> key, V value) {
            builder.getMutableConfig().put(key, value);
            return this;
        }
    }
}
