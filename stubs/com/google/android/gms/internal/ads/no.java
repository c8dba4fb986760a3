// Stand-in for the Mobile Ads SDK internal empty map holder (no).
package com.google.android.gms.internal.ads;

public final class no {
    public static final yn y = new yn();
}
