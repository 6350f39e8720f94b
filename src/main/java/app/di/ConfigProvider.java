package app.di;

import dagger.internal.Preconditions;

import core.AppInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Returns the injected AppInfo unchanged. Its provider runs before the module null check, so it
 * is fetched even when that check throws.
 */
public final class ConfigProvider implements Factory {
    public final ChessModule module;

    public final Provider<AppInfo> configSourceProvider;

    public ConfigProvider(ChessModule module, Provider<AppInfo> configSourceProvider) {
        this.module = module;
        this.configSourceProvider = configSourceProvider;
    }

    @Override
    public Object get() {
        ChessModule module = this.module;
        AppInfo config = configSourceProvider.get();
        if (module == null) {
            throw null;
        }
        Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method");
        return config;
    }
}
