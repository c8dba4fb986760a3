// Stand-in for the Mobile Ads SDK's client call base shared by client.c_2 and client.e_2: d() builds the
// object in-process, as the SDK does when no remote ads module is present.
package com.google.android.gms.ads.internal.client;

import android.content.Context;

public abstract class ClientApiCall {
    protected abstract Object a(Context context);

    public final Object d(Context context, boolean remoteOnly) {
        return this.a(context);
    }
}
