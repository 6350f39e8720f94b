package app.di;

import app.ui.Theme;
import app.util.CellUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Returns the Theme from themeProvider unchanged. It is fetched before the module null check.
 */
public final class ThemeProvider implements Factory {
    public final ChessModule module;

    public final Provider<Theme> themeProvider;

    public ThemeProvider(ChessModule module, Provider<Theme> themeProvider) {
        this.module = module;
        this.themeProvider = themeProvider;
    }

    @Override
    public Object get() {
        ChessModule module = this.module;
        Theme theme = themeProvider.get();
        if (module == null) {
            throw null;
        }
        CellUtils.checkNotNull(theme, "Cannot return null from a non-@Nullable @Provides method");
        return theme;
    }
}
