// Stand-in for CameraX Camera2CameraControlImpl.waitForSessionUpdateId (internal): completes once a capture result
// carries this session update or a later one.
package app.camera;

import androidx.camera.core.impl.c_2;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class UpdateResolver implements CallbackToFutureAdapter.Resolver<Void> {
    final CaptureSession session;
    final long updateId;

    public UpdateResolver(CaptureSession session, long updateId) {
        this.session = session;
        this.updateId = updateId;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer<Void> completer) {
        new ActionTask(this.session, Runnable::run, new request.CaptureRequestListener() {
            @Override
            public void onResult(c_2 result) {
                if (result.sessionUpdateId >= updateId) {
                    session.captureCallbacks.listeners.remove(this);
                    completer.set(null);
                }
            }
        }).run();
        return "waitForSessionUpdateId:" + this.updateId;
    }
}
