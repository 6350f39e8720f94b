/*
 * Creates a fresh AnalyticsTracker from the fixed literal "YOUR_APP_ID" on each get() call; the
 * AdModule is only checked for null.
 */
package app.di;

import app.analytics.AnalyticsTracker;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class AnalyticsTrackerProvider implements Factory {
    public final AdModule module;

    public AnalyticsTrackerProvider(AdModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // A null AdModule throws NullPointerException here, before the tracker is built.
        if (module == null) {
            throw null;
        }
        AnalyticsTracker tracker = new AnalyticsTracker("YOUR_APP_ID");
        Preconditions.checkNotNull(tracker, "Cannot return null from a non-@Nullable @Provides method");
        return tracker;
    }
}
