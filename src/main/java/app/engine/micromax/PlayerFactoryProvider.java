/*
 * Dagger factory that produces a fresh PlayerFactory on each get call. It stores the four
 * providers without checking them; the null check runs in PlayerFactory's constructor, so a null
 * provider only fails on the first get.
 */
package app.engine.micromax;

import com.boardgame.ai.time.TimeManager;
import chess.rules.ChessVariant;
import game.logging.GameContext;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PlayerFactoryProvider implements Factory {

    public final Provider<BaseChessEngine.Creator> engineFactoryProvider;
    public final Provider<TimeManager> timeManagerProvider;
    public final Provider<ChessVariant> validatorProvider;
    public final Provider<GameContext> loggerProvider;

    public PlayerFactoryProvider(
      Provider<GameContext> loggerProvider,
      Provider<TimeManager> timeManagerProvider,
      Provider<ChessVariant> validatorProvider,
      Provider<BaseChessEngine.Creator> engineFactoryProvider) {
        this.loggerProvider = loggerProvider;
        this.timeManagerProvider = timeManagerProvider;
        this.validatorProvider = validatorProvider;
        this.engineFactoryProvider = engineFactoryProvider;
    }

    @Override
    public Object get() {
        // Argument order here must match PlayerFactory's constructor: logger, time manager,
        // validator, engine creator.
        return new PlayerFactory(loggerProvider, timeManagerProvider, validatorProvider, engineFactoryProvider);
    }
}
