/*
 * Creates a new GameModelImpl from the ChessModule on every get() call, throwing
 * NullPointerException first if module is null.
 */
package app.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class GameModelProvider implements Factory {
    public final ChessModule module;

    public GameModelProvider(ChessModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // Read into a local once, so the null check and the constructor see the same reference.
        ChessModule module = this.module;
        if (module == null) {
            throw null;
        }
        GameModelImpl model = new GameModelImpl(module);
        Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
        return model;
    }
}
