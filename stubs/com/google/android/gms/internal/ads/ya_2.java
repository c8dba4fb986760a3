// Stand-in for the Mobile Ads SDK internal type com.google.android.gms.internal.ads.ya_2 (no members used).
package com.google.android.gms.internal.ads;

public class ya_2 {
}
