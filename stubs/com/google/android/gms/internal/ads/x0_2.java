// Stand-in for the Mobile Ads SDK internal request context (x0_2) bound to a request source.
package com.google.android.gms.internal.ads;

import adsdk.RequestSource;

public final class x0_2 {
    public final RequestSource source;

    public x0_2(RequestSource source) {
        this.source = source;
    }
}
