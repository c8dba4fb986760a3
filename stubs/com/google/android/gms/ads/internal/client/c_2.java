// Stand-in for the Mobile Ads SDK's internal ad-loader call (client.c_2): builds a loader for the given config.
package com.google.android.gms.ads.internal.client;

import android.content.Context;

import com.google.android.gms.internal.ads.jc;
import com.google.android.gms.internal.ads.ya_2;

public final class c_2 extends ClientApiCall {
    private final ya_2 config;

    public c_2(Context context, ya_2 config) {
        this.config = config;
    }

    @Override
    protected Object a(Context context) {
        return new jc(context, this.config);
    }
}
