// Stand-in for the Mobile Ads SDK internal uptime source (l6_2).
package n6;

import android.os.SystemClock;

public class l6_2 {
    public final long a = SystemClock.uptimeMillis();
}
