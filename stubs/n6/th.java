// Stand-in for the Mobile Ads SDK's native ad options (n6.th).
package n6;

public class th {
    public th(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
              int adChoicesPlacement, Object videoOptions, boolean customMuteThisAd, int mediaAspectRatio) {
    }
}
