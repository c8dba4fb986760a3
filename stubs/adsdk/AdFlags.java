// Stand-in for the Mobile Ads SDK internal flag registry.
package adsdk;

public final class AdFlags {
    public static final AdFlag SKIP_DEEP_LINK_VALIDATION = new AdFlag(false);
}
