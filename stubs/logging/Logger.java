// Stand-in for CameraX Logger (errors).
package logging;

import android.util.Log;

public final class Logger {
    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
