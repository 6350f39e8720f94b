/*
 * Keeps the four providers that MicromaxPlayer needs besides AiSettings. Each is checked at
 * construction, so a missing binding fails at once with a NullPointerException instead of later.
 * The numbers 1 to 4 passed to checkNotNull follow the constructor's parameter order.
 */
package app.engine.micromax;

import com.boardgame.ai.time.TimeManager;
import chess.rules.ChessVariant;
import game.logging.GameContext;
import javax.inject.Provider;

public final class PlayerFactory {

  public final Provider<BaseChessEngine.Creator> engineFactoryProvider;
  public final Provider<TimeManager> timeManagerProvider;
  public final Provider<ChessVariant> validatorProvider;
  public final Provider<GameContext> loggerProvider;

  public PlayerFactory(
    Provider<GameContext> loggerProvider,
    Provider<TimeManager> timeManagerProvider,
    Provider<ChessVariant> validatorProvider,
    Provider<BaseChessEngine.Creator> engineFactoryProvider) {

    this.loggerProvider = checkNotNull(loggerProvider, 1);
    this.timeManagerProvider = checkNotNull(timeManagerProvider, 2);
    this.validatorProvider = checkNotNull(validatorProvider, 3);
    this.engineFactoryProvider = checkNotNull(engineFactoryProvider, 4);
  }

  /**
   * Passes a non-null argument straight through, so it can wrap each field assignment.
   */
  public static <T> T checkNotNull(T arg, int index) {
    if (arg == null) {
      throw new NullPointerException(
        "@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + index);
    }
    return arg;
  }
}
