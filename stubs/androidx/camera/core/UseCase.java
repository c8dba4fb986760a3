// Stand-in for CameraX UseCase (androidx.camera:camera-core, not served): a bound use case receives each camera frame.
package androidx.camera.core;

import android.graphics.Bitmap;

public abstract class UseCase {
    abstract void onFrame(Bitmap frame, Camera camera);
}
