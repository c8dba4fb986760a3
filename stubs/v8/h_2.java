// Stand-in for the Realtime Database's Utilities (v8.h_2): c = parse a database URL, b = hard assert.
package v8;

import android.net.Uri;

import n8.b_2;
import s8.i_2;

public class h_2 {
    public static d_2 c(String url) {
        Uri uri = Uri.parse(url);
        if (uri.getScheme() == null || uri.getAuthority() == null) throw new b_2("Invalid Firebase Database url specified: " + url);
        return new d_2(uri.getScheme() + "://" + uri.getAuthority(), new i_2(uri.getPath() == null ? "" : uri.getPath()));
    }

    public static void b(boolean condition, String message) {
        if (!condition) throw new AssertionError("hardAssert failed: " + message);
    }
}
