// Stand-in for the Mobile Ads SDK internal request wrapper around an ad request.
package adsdk;

import com.google.android.gms.internal.ads.hd;

public final class RequestWrapper {
    public final hd request;

    public RequestWrapper(hd request) {
        this.request = request;
    }
}
