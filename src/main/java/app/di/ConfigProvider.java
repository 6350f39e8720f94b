package app.di;

import app.util.CellUtils;

import core.AppConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Returns the injected AppConfig unchanged. Its provider runs before the module null check, so it
 * is fetched even when that check throws.
 */
public final class ConfigProvider implements Factory {
    public final ChessModule module;

    public final Provider<AppConfig> configSourceProvider;

    public ConfigProvider(ChessModule module, Provider<AppConfig> configSourceProvider) {
        this.module = module;
        this.configSourceProvider = configSourceProvider;
    }

    @Override
    public Object get() {
        ChessModule module = this.module;
        AppConfig config = configSourceProvider.get();
        if (module == null) {
            throw null;
        }
        CellUtils.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method");
        return config;
    }
}
