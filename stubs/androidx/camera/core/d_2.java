// Stand-in for CameraX SurfaceRequest.Result: result code (4 = surface will not be provided) and the surface.
package androidx.camera.core;

import android.view.Surface;

public final class d_2 {
    public final int code;
    public final Surface surface;

    public d_2(int code, Surface surface) {
        this.code = code;
        this.surface = surface;
    }
}
