/*
 * Creates a new SoundSettings constructed with true on every get() call, after checking that the
 * ChessModule reference is not null; a null module throws NullPointerException.
 */
package app.di;

import app.board.sound.SoundSettings;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class SoundSettingsProvider implements Factory {
    public final ChessModule module;

    public SoundSettingsProvider(ChessModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        if (module == null) {
            throw null;
        }
        SoundSettings settings = new SoundSettings(true);
        Preconditions.checkNotNull(settings, "Cannot return null from a non-@Nullable @Provides method");
        return settings;
    }
}
