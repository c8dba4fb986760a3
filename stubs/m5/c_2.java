// Stand-in for the Mobile Ads SDK's internal client registry (m5.c_2): the shared event sender, client API (b) and SDK version.
package m5;

import com.google.android.gms.internal.ads.se;

public final class c_2 {
    public static final c_2 f = new c_2();
    public final se a = new se();
    public final p4.c_2 b = new p4.c_2();
    public final Version d = new Version("afma-sdk-a-v" + android.os.Build.VERSION.SDK_INT);

    public static final class Version {
        public final String s;

        public Version(String s) {
            this.s = s;
        }
    }
}
