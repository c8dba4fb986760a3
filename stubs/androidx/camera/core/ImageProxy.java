// Stand-in for CameraX ImageProxy (camera-core): one analysed camera frame.
package androidx.camera.core;

import android.media.Image;

public interface ImageProxy extends AutoCloseable {
    int getFormat();

    Image getImage();

    @Override
    void close();
}
