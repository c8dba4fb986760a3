// Stand-in for the Mobile Ads SDK internal player implementation wrapping the bundled player.
package adsdk;

import com.google.android.gms.internal.ads.ey;

public class PlayerImpl implements PlayerHandle {
    public final ey player;

    public PlayerImpl(ey player) {
        this.player = player;
    }
}
