// Stand-in for the Mobile Ads SDK internal component builder (g00).
package n6;

import com.google.android.gms.internal.ads.nk;

public interface g00 {
    g00 d(do0 config);

    g00 f(nk criteria);

    v50 e();
}
