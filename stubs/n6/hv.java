// Stand-in for the Mobile Ads SDK internal pinger (hv): records each ping on its sender.
package n6;

import com.google.android.gms.internal.ads.se;

public final class hv {
    private final se sender;

    public hv(se sender) {
        this.sender = sender;
    }

    public void a(String url) {
        this.sender.pings.add(url);
    }
}
