// Stand-in for the Mobile Ads SDK internal ad component (cv) built from its modules.
package n6;

import com.google.android.gms.internal.ads.nk;
import com.google.android.gms.internal.ads.pk;

import z.j_2;

public final class cv extends v50 {
    public final Object[] parts;

    public cv(pu host, r9_2 a, r9_2 b, pk c, j_2 d, x30 e, i00 f, sh0 g, Object h, do0 config, nk criteria) {
        this.parts = new Object[]{host, a, b, c, d, e, f, g, h, config, criteria};
    }
}
