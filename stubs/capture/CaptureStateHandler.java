// Stand-in for a CameraX internal holder of the pending capture completer; a new one cancels the old.
package capture;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class CaptureStateHandler {
    public CallbackToFutureAdapter.Completer completer;

    public void attach(CallbackToFutureAdapter.Completer completer) {
        if (this.completer != null) {
            this.completer.setCancelled();
        }
        this.completer = completer;
    }
}
