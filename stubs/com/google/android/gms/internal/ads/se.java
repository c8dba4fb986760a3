// Stand-in for the Mobile Ads SDK internal event sender (se): builds a ping URL from the event and hands it to the pinger.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.warpscan.timewarpfilter.timewarpscan.facescan.timewarpscanner.R;

import java.util.ArrayList;
import java.util.List;

import n6.hv;

public class se {
    public final List<String> pings = new ArrayList<>();

    public static void n(Context context, String sdkVersion, String id, Bundle params, hv pinger) {
        Uri.Builder uri = Uri.parse(context.getString(R.string.server_url) + "gen_204").buildUpon().appendQueryParameter("id", id)
                .appendQueryParameter("js", sdkVersion).appendQueryParameter("app", context.getPackageName());
        for (String key : params.keySet()) {
            uri.appendQueryParameter(key, String.valueOf(params.get(key)));
        }
        pinger.a(uri.build().toString());
    }
}
