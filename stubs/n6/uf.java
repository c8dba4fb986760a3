// Stand-in for the Mobile Ads SDK's flag registry (n6.uf): c(Context) initialises it; I7 = the load-on-executor flag, off.
package n6;

import android.content.Context;

public class uf {
    public static final tg I7 = new tg(false);

    public static void c(Context context) {
    }
}
