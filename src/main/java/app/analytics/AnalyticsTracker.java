package app.analytics;

/**
 * Stand-in for the analytics service: nothing is sent anywhere; it only holds its app id.
 */
public final class AnalyticsTracker {
    public final String appId;

    public AnalyticsTracker(String appId) {
        this.appId = appId;
    }
}
