/*
 * Exposes the injected ThemeSet through this factory, guarded by two null checks.
 */
package app.di;

import game.theme.ThemeSet;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Returns the ThemeSet from themeProvider unchanged. It is fetched before the module null check.
 */
public final class ThemeProvider implements Factory {
    public final ChessModule module;

    public final Provider<ThemeSet> themeProvider;

    public ThemeProvider(ChessModule module, Provider<ThemeSet> themeProvider) {
        this.module = module;
        this.themeProvider = themeProvider;
    }

    @Override
    public Object get() {
        ChessModule module = this.module;
        ThemeSet theme = themeProvider.get();
        // Throws NullPointerException when the ChessModule reference is missing.
        if (module == null) {
            throw null;
        }
        // A null ThemeSet from themeProvider throws NullPointerException carrying this message, so
        // callers never receive null.
        Preconditions.checkNotNull(theme, "Cannot return null from a non-@Nullable @Provides method");
        return theme;
    }
}
