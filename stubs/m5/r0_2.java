// Stand-in for the Mobile Ads SDK's request mapper (m5.r0_2): turns request parameters into the loader's request.
package m5;

import android.content.Context;

public class r0_2 {
    public static final r0_2 a = new r0_2();

    public Object a(Context context, o_2 request) {
        return request;
    }
}
