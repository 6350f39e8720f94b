/*
 * Produces a new GameSession around the ChessGame taken from the injected GameDependencies,
 * passing false as the session's second argument. The dependencies are fetched before the
 * ChessModule null check, but the game itself is only fetched after it. A null module therefore
 * stops the call before gameProvider runs.
 */
package app.di;

import chess.game.ChessGame;
import app.session.GameDependencies;
import app.session.GameSession;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameEngineProvider implements Factory {
    public final ChessModule module;

    public final Provider<GameDependencies>  dependenciesProvider;

    public GameEngineProvider(ChessModule module, Provider<GameDependencies> dependenciesProvider) {
        this.module = module;
        this.dependenciesProvider = dependenciesProvider;
    }

    @Override
    public Object get() {
        ChessModule module = this.module;
        GameDependencies dependencies = dependenciesProvider.get();
        if (module == null) {
            throw null;
        }
        ChessGame game = dependencies.gameProvider.get();
        GameDependencies.checkNotNull(game, 1);
        GameSession session = new GameSession(game, false);
        Preconditions.checkNotNull(session, "Cannot return null from a non-@Nullable @Provides method");
        return session;
    }
}
