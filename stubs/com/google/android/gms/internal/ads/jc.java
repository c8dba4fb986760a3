// Stand-in for the Mobile Ads SDK internal ad loader (jc) for a config.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class jc {
    public final Context context;
    public final ya_2 config;

    public jc(Context context, ya_2 config) {
        this.context = context;
        this.config = config;
    }
}
