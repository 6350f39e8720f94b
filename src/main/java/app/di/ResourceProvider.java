/*
 * Returns the ChessGame from gameSourceProvider unchanged. It is fetched before the ChessModule
 * null check, so gameSourceProvider runs even when module is null and a NullPointerException
 * follows. A null game fails the Preconditions check with its message.
 */
package app.di;

import chess.game.ChessGame;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourceProvider implements Factory {
    public final ChessModule module;

    public final Provider<ChessGame> gameSourceProvider;

    public ResourceProvider(ChessModule module, Provider<ChessGame> gameSourceProvider) {
        this.module = module;
        this.gameSourceProvider = gameSourceProvider;
    }

    @Override
    public Object get() {
        ChessModule module = this.module;
        ChessGame game = gameSourceProvider.get();
        if (module == null) {
            throw null;
        }
        Preconditions.checkNotNull(game, "Cannot return null from a non-@Nullable @Provides method");
        return game;
    }
}
