package app.di;

import app.PlatformInfo;
import app.util.CellUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Returns the injected PlatformInfo unchanged. Its provider is invoked before the module null
 * check, so it runs even if that check throws.
 */
public final class PlatformProvider implements Factory {
    public final AppModule module;

    public final Provider<PlatformInfo> platformSourceProvider;

    public PlatformProvider(AppModule module, Provider<PlatformInfo> platformSourceProvider) {
        this.module = module;
        this.platformSourceProvider = platformSourceProvider;
    }

    @Override
    public Object get() {
        AppModule module = this.module;
        PlatformInfo platformInfo = platformSourceProvider.get();
        if (module == null) {
            throw null;
        }
        CellUtils.checkNotNull(platformInfo, "Cannot return null from a non-@Nullable @Provides method");
        return platformInfo;
    }
}
