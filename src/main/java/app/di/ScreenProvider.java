/*
 * Returns the Screen from screenProvider as is. Because it is fetched before the AppModule null
 * check, screenProvider runs even when module is null and the call throws NullPointerException. A
 * null Screen fails the Preconditions check.
 */
package app.di;

import dagger.internal.Preconditions;

import core.Screen;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenProvider implements Factory {
    public final AppModule module;

    public final Provider<Screen> screenProvider;

    public ScreenProvider(AppModule module, Provider<Screen> screenProvider) {
        this.module = module;
        this.screenProvider = screenProvider;
    }

    @Override
    public Object get() {
        AppModule module = this.module;
        Screen screen = screenProvider.get();
        if (module == null) {
            throw null;
        }
        Preconditions.checkNotNull(screen, "Cannot return null from a non-@Nullable @Provides method");
        return screen;
    }
}
