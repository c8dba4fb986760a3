// Stand-in for the Mobile Ads SDK's logger (n6.tp).
package n6;

import android.util.Log;

public class tp {
    public static void e(String message, Throwable t) {
        Log.e("Ads", message, t);
    }

    public static void h(String message, Throwable t) {
        Log.w("Ads", message, t);
    }
}
