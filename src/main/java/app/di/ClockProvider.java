package app.di;

import game.theme.ThemeSet;
import game.theme.Themes;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class ClockProvider implements Factory {
    public final ChessModule module;

    public ClockProvider(ChessModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        if (this.module == null) {
            throw null;
        }
        // Always returns the same Themes.classic reference. No new object is made per call.
        ThemeSet themes = Themes.classic;
        Preconditions.checkNotNull(themes, "Cannot return null from a non-@Nullable @Provides method");
        return themes;
    }
}
