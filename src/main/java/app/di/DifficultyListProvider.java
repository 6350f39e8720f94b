/*
 * Builds a new DifficultyList on each get() call from every AIDifficulty constant, in the enum's
 * declaration order as returned by values(); the ChessModule is only checked for null.
 */
package app.di;

import com.rensalix.serializable.settings.AIDifficulty;

import app.ai.DifficultyList;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import java.util.Arrays;

public final class DifficultyListProvider implements Factory {
    public final ChessModule module;

    public DifficultyListProvider(ChessModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        if (module == null) {
            throw null;
        }
        DifficultyList difficulties = new DifficultyList(Arrays.asList(AIDifficulty.values()));
        Preconditions.checkNotNull(difficulties, "Cannot return null from a non-@Nullable @Provides method");
        return difficulties;
    }
}
