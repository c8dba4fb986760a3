// Stand-in for the Mobile Ads SDK's IAdLoaderBuilder (client.v_2): d1 native listener, N0 ad listener, m1 options,
// b() the loader. A load delivers one native ad with no content, or reports the failure to the ad listener.
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

import m5.k0_2;
import n6.rm;
import n6.th;

public class v_2 {
    private final String adUnitId;
    private rm nativeListener;
    private k0_2 adListener;

    public v_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void d1(rm listener) throws RemoteException {
        this.nativeListener = listener;
    }

    public void N0(k0_2 listener) throws RemoteException {
        this.adListener = listener;
    }

    public void m1(th options) throws RemoteException {
    }

    public u_2 b() throws RemoteException {
        rm nativeListener = this.nativeListener;
        k0_2 adListener = this.adListener;
        return request -> f5.d_2.load(this.adUnitId, () -> nativeListener.a.a(new t5.b_2()), e -> adListener.a.c(e));
    }
}
