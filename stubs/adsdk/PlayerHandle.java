// Stand-in for the Mobile Ads SDK internal player handle type.
package adsdk;

public interface PlayerHandle {
}
