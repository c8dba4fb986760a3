// Stand-in for CameraX ExtendableBuilder (camera-core): a use case builder whose capture request options can be extended.
package androidx.camera.core;

import java.util.Map;

public interface ExtendableBuilder<T> {
    Map<Object, Object> getMutableConfig();

    T build();
}
