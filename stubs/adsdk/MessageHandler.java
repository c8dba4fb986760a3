// Stand-in for the Mobile Ads SDK internal JS message handler type.
package adsdk;

public interface MessageHandler {
}
