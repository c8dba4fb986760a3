// Stand-in for the Mobile Ads SDK internal request source type.
package adsdk;

public class RequestSource {
}
