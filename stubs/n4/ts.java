// Stand-in for the ads SDK's native ad options; the stand-in loader keeps them as given.
package n4;

public final class ts {
    public final int version;
    public final int mediaAspectRatio;

    public ts(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
              int adChoicesPlacement, Object videoOptions, boolean customMuteThisAd, int mediaAspectRatio) {
        this.version = version;
        this.mediaAspectRatio = mediaAspectRatio;
    }
}
