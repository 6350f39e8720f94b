/*
 * Holds the provider of chess games and refuses a null one at construction.
 */
package app.session;

import chess.game.ChessGame;

import javax.inject.Provider;

public final class GameDependencies {
    public final Provider<ChessGame> gameProvider;

    public GameDependencies(Provider<ChessGame> gameProvider) {
        this.gameProvider = checkNotNull(gameProvider, 1);
    }

    /**
     * Returns the argument unchanged, or throws NullPointerException with a message that ends with
     * the index.
     */
    public static <T> T checkNotNull(T arg, int index) {
        if (arg == null) {
            throw new NullPointerException(
                "@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + index);
        }
        return arg;
    }
}
