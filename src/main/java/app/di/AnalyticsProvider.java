package app.di;

import app.data.Analytics;
import app.util.CellUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Returns the injected Analytics unchanged. Its provider is called before the module null check,
 * so it runs even if that check throws.
 */
public final class AnalyticsProvider implements Factory {
    public final ChessModule module;

    public final Provider<Analytics> analyticsSourceProvider;

    public AnalyticsProvider(ChessModule module, Provider<Analytics> analyticsSourceProvider) {
        this.module = module;
        this.analyticsSourceProvider = analyticsSourceProvider;
    }

    @Override
    public Object get() {
        ChessModule module = this.module;
        Analytics analytics = analyticsSourceProvider.get();
        if (module == null) {
            throw null;
        }
        CellUtils.checkNotNull(analytics, "Cannot return null from a non-@Nullable @Provides method");
        return analytics;
    }
}
