/*
 * Builds a new AdConfig on each get() from two fixed string literals and the
 * AdFormat.BANNER_HIGH_FULLSCREEN format; the AdModule instance is only checked for null.
 */
package app.di;

import app.ads.AdConfig;
import app.ads.AdFormat;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class AdConfigProvider implements Factory {
    public final AdModule module;

    public AdConfigProvider(AdModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // A null module throws a NullPointerException before any config is built.
        if (module == null) {
            throw null;
        }
        AdConfig config = new AdConfig("ca-app-pub-0000000000000000/0000000001",
                "ca-app-pub-0000000000000000/0000000002", AdFormat.BANNER_HIGH_FULLSCREEN);
        Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method");
        return config;
    }
}
