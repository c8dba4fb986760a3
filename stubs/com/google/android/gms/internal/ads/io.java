// Stand-in for the Mobile Ads SDK internal empty list holder (io).
package com.google.android.gms.internal.ads;

public final class io {
    public static final xn w = (xn) xn.t;
}
