// Stand-in for the Mobile Ads SDK internal async step interface (sp): maps an input to a future.
package com.google.android.gms.internal.ads;

import adsdk.FutureResult;

import org.json.JSONException;

public interface sp {
    FutureResult g(Object obj) throws JSONException;
}
