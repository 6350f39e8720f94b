/*
 * Wraps a new BoardStateHolder, a Guava TypeToken for the two-player chess game state type, in a
 * new ModelHolder on each get() call.
 */
package app.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import model.ModelHolder;

public final class BoardCellsModelProvider implements Factory {
    public final GameFactory module;

    public BoardCellsModelProvider(GameFactory module) {
        this.module = module;
    }

    @Override
    public Object get() {
        GameFactory module = this.module;
        // A null GameFactory throws NullPointerException before any holder is built.
        if (module == null) {
            throw null;
        }
        ModelHolder holder = new ModelHolder<>(new BoardStateHolder(module));
        Preconditions.checkNotNull(holder, "Cannot return null from a non-@Nullable @Provides method");
        return holder;
    }
}
