/*
 * Supplies a GameCreator lambda that forwards side, name and engine to GameFactory.createGame,
 * together with GameParams fetched once per get() call. Every game made by one returned creator
 * therefore shares the same params object, and so the same cells, rules, clock, storage and theme
 * references.
 */
package app.di;

import com.rensalix.serializable.chess.models.ChessPieceMove;

import app.game.GameCreator;
import app.game.GameImpl;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoveValidatorProvider implements Factory {
    public final GameFactory factory;

    public final Provider<GameImpl.GameParams<ChessPieceMove>> argsProvider;

    public MoveValidatorProvider(GameFactory factory, Provider<GameImpl.GameParams<ChessPieceMove>> argsProvider) {
        this.factory = factory;
        this.argsProvider = argsProvider;
    }

    @Override
    public Object get() {
        GameFactory factory = this.factory;
        GameImpl.GameParams params = argsProvider.get();
        // A null GameFactory throws here, after argsProvider has already been called.
        if (factory == null) {
            throw null;
        }
        GameCreator creator = (side, name, engine) -> GameFactory.createGame(params, side, name, engine);
        Preconditions.checkNotNull(creator, "Cannot return null from a non-@Nullable @Provides method");
        return creator;
    }
}
