package app.ads;

/**
 * Stand-in for the ad formats: no ad service is rebuilt.
 */
public enum AdFormat {
    BANNER_HIGH_FULLSCREEN
}
