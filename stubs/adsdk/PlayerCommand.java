// Stand-in for the Mobile Ads SDK internal player command aimed at a player handle.
package adsdk;

public class PlayerCommand {
    public final PlayerHandle target;

    public PlayerCommand(PlayerHandle target) {
        this.target = target;
    }
}
