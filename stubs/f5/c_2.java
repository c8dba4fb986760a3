// Stand-in for the Mobile Ads SDK's AdLoader (f5.c_2): request mapper a, context b, loader c.
package f5;

import android.content.Context;

import com.google.android.gms.ads.internal.client.u_2;

import m5.r0_2;

public class c_2 {
    public final r0_2 a;
    public final Context b;
    public final u_2 c;

    public c_2(Context context, u_2 loader, r0_2 mapper) {
        this.b = context;
        this.c = loader;
        this.a = mapper;
    }
}
