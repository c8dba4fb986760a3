// Stand-in for CameraX view TextureViewImplementation (internal): completer of the next frame.
package androidx.camera.view;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicReference;

public class e_2 {
    public final AtomicReference<CallbackToFutureAdapter.Completer<Void>> k = new AtomicReference<>();
}
