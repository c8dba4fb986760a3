// Stand-in for the Mobile Ads SDK internal device info.
package adsdk;

import android.os.Build;

public final class DeviceInfo {
    public static int apiLevel = Build.VERSION.SDK_INT;
}
