// Stand-in for the Mobile Ads SDK internal click event (sg) taking the clicked view.
package com.google.android.gms.internal.ads;

import android.view.View;

public interface sg {
    void O0(View view);
}
