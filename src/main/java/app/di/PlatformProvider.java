package app.di;

import app.game.catalog.GameEntry;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Returns the injected GameEntry unchanged. Its provider is invoked before the module null
 * check, so it runs even if that check throws.
 */
public final class PlatformProvider implements Factory {
    public final AppModule module;

    public final Provider<GameEntry> platformSourceProvider;

    public PlatformProvider(AppModule module, Provider<GameEntry> platformSourceProvider) {
        this.module = module;
        this.platformSourceProvider = platformSourceProvider;
    }

    @Override
    public Object get() {
        AppModule module = this.module;
        GameEntry platformInfo = platformSourceProvider.get();
        if (module == null) {
            throw null;
        }
        Preconditions.checkNotNull(platformInfo, "Cannot return null from a non-@Nullable @Provides method");
        return platformInfo;
    }
}
