// Stand-in for the Mobile Ads SDK's mediation adapter creator (internal.ads.va_2); the stand-in has no adapters.
package com.google.android.gms.internal.ads;

public class va_2 {
}
