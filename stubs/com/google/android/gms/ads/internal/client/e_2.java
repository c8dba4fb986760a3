// Stand-in for the Mobile Ads SDK's ad-loader-builder call (client.e_2): builds a v_2 for the ad unit id.
package com.google.android.gms.ads.internal.client;

import android.content.Context;

import com.google.android.gms.internal.ads.va_2;

import p4.c_2;

public final class e_2 extends ClientApiCall {
    private final String adUnitId;

    public e_2(c_2 clientApi, Context context, String adUnitId, va_2 adapterCreator) {
        this.adUnitId = adUnitId;
    }

    @Override
    protected Object a(Context context) {
        return new v_2(this.adUnitId);
    }
}
