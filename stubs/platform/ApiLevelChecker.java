// Stand-in for the obfuscated platform version check (PlatformVersion-like): true from Android O on.
package platform;

import com.google.android.gms.common.util.PlatformVersion;

public final class ApiLevelChecker {
    public static boolean isSupported() {
        return PlatformVersion.isAtLeastO();
    }
}
