package app.ads;

/**
 * Stand-in for the ad configuration: no ad service is rebuilt; it only holds the unit ids and format.
 */
public final class AdConfig {
    public final String bannerUnitId;
    public final String fullscreenUnitId;
    public final AdFormat format;

    public AdConfig(String bannerUnitId, String fullscreenUnitId, AdFormat format) {
        this.bannerUnitId = bannerUnitId;
        this.fullscreenUnitId = fullscreenUnitId;
        this.format = format;
    }
}
