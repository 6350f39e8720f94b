package app.view.ads;

/**
 * Stand-in for the ads switch: no ad service is rebuilt; it only holds whether ads show.
 */
public final class AdsFlag {
    public final boolean showAds;

    public AdsFlag(boolean showAds) {
        this.showAds = showAds;
    }
}
