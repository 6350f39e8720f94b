/*
 * Passes through the ChessPosition obtained from positionProvider without changing it. The
 * position is fetched before the ChessModule null check, so positionProvider runs even when module
 * is null and the call then throws. A null position fails the Preconditions check with the quoted
 * message.
 */
package app.di;

import chess.rules.ChessPosition;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BoardSettingsProvider implements Factory {
    public final ChessModule module;

    public final Provider<ChessPosition> positionProvider;

    public BoardSettingsProvider(ChessModule module, Provider<ChessPosition> positionProvider) {
        this.module = module;
        this.positionProvider = positionProvider;
    }

    @Override
    public Object get() {
        ChessModule module = this.module;
        ChessPosition position = positionProvider.get();
        if (module == null) {
            throw null;
        }
        Preconditions.checkNotNull(position, "Cannot return null from a non-@Nullable @Provides method");
        return position;
    }
}
