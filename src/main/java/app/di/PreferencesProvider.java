/*
 * Exposes a ChessPosition for injection under this factory, guarded by a ChessModule null check.
 */
package app.di;

import chess.rules.ChessPosition;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Passes the ChessPosition from positionProvider through unchanged. A null from that provider
 * fails the check below.
 */
public final class PreferencesProvider implements Factory {
    public final ChessModule module;

    public final Provider<ChessPosition> positionProvider;

    public PreferencesProvider(ChessModule module, Provider<ChessPosition> positionProvider) {
        this.module = module;
        this.positionProvider = positionProvider;
    }

    @Override
    public Object get() {
        ChessModule module = this.module;
        // Fetched before the module check, so positionProvider runs even on a call that then
        // throws NullPointerException for a null module; the other pass-through factories here use
        // the same order.
        ChessPosition position = positionProvider.get();
        if (module == null) {
            throw null;
        }
        Preconditions.checkNotNull(position, "Cannot return null from a non-@Nullable @Provides method");
        return position;
    }
}
