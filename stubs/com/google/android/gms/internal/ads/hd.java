// Stand-in for the Mobile Ads SDK internal ad request (hd) with its attached options A.
package com.google.android.gms.internal.ads;

public class hd {
    public ol A;
}
