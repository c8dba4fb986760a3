// Stand-in for the Mobile Ads SDK internal type com.google.android.gms.internal.ads.ol (no members used).
package com.google.android.gms.internal.ads;

public class ol {
}
