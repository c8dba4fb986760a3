// Stand-in for the Mobile Ads SDK internal module (com.google.android.gms.internal.ads.pk) chosen by an index.
package com.google.android.gms.internal.ads;

public final class pk {
    public final int index;

    public pk(int index) {
        this.index = index;
    }
}
