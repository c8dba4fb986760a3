// Stand-in for CameraX YuvToJpegProcessor (internal): lock and the completer of its close.
package processing;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class JpegProcessor {
    public final Object lock = new Object();
    public CallbackToFutureAdapter.Completer closeCompleter;
}
