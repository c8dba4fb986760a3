// Stand-in for the Mobile Ads SDK's AdListener (f5.a_2): c = failed to load, e = loaded.
package f5;

import com.google.android.gms.ads.LoadAdError;

public abstract class a_2 {
    public void c(LoadAdError error) {
    }

    public void e() {
    }
}
