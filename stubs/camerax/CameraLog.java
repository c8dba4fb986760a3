// Stand-in for CameraX Logger (warnings).
package camerax;

import android.util.Log;

public final class CameraLog {
    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
