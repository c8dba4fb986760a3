// Stand-in for the Mobile Ads SDK internal click event (gg).
package com.google.android.gms.internal.ads;

public interface gg {
    void m();
}
