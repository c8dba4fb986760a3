// Stand-in for the Mobile Ads SDK's InterstitialAdLoadCallback (p5.b_2): a = failed, b = loaded.
package p5;

import com.google.android.gms.ads.LoadAdError;

public abstract class b_2 {
    public abstract void a(LoadAdError error);

    public abstract void b(Object ad);
}
