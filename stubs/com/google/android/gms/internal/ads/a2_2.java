// Stand-in for the Mobile Ads SDK internal app/device info (a2_2).
package com.google.android.gms.internal.ads;

public interface a2_2 {
    Object s0();

    int h0();

    Object e0();

    Object t0();
}
