// Stand-in for the Mobile Ads SDK's fallback loader (client.s1_2), used when no loader could be built: loads nothing.
package com.google.android.gms.ads.internal.client;

public class s1_2 implements u_2 {
    public s1_2(t1_2 builder) {
    }

    @Override
    public void t0(Object request) {
    }
}
