// Stand-in for the Mobile Ads SDK internal network monitor (g6_2): current capabilities, guarded by the class lock.
package n6;

import android.net.NetworkCapabilities;

public class g6_2 {
    public NetworkCapabilities a;
}
