package app.di;

import app.analytics.AnalyticsTracker;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Returns the injected AnalyticsTracker unchanged. Its provider is called before the module null check,
 * so it runs even if that check throws.
 */
public final class AnalyticsProvider implements Factory {
    public final ChessModule module;

    public final Provider<AnalyticsTracker> analyticsSourceProvider;

    public AnalyticsProvider(ChessModule module, Provider<AnalyticsTracker> analyticsSourceProvider) {
        this.module = module;
        this.analyticsSourceProvider = analyticsSourceProvider;
    }

    @Override
    public Object get() {
        ChessModule module = this.module;
        AnalyticsTracker analytics = analyticsSourceProvider.get();
        if (module == null) {
            throw null;
        }
        Preconditions.checkNotNull(analytics, "Cannot return null from a non-@Nullable @Provides method");
        return analytics;
    }
}
