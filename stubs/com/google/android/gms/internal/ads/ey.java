// Stand-in for the Mobile Ads SDK internal bundled player (ey): flag O and its event queue k.
package com.google.android.gms.internal.ads;

import adsdk.EventQueue;

public class ey {
    public boolean O;
    public final EventQueue k = new EventQueue();
}
