package app.engine.micromax;

import com.boardgame.ai.time.TimeManager;
import chess.rules.ChessVariant;
import game.logging.GameContext;
import javax.inject.Provider;

public final class PlayerFactory {

  public final Provider<BaseChessEngine.Creator> engineFactory;
  public final Provider<TimeManager> timeManager;
  public final Provider<ChessVariant> validator;
  public final Provider<GameContext> logger;

  public PlayerFactory(
    Provider<GameContext> logger,
    Provider<TimeManager> timeManager,
    Provider<ChessVariant> validator,
    Provider<BaseChessEngine.Creator> engineFactory) {

    // Indices 1 to 4 follow the order of the constructor parameters.
    this.logger = checkNotNull((Provider<GameContext>) logger, 1);
    this.timeManager = checkNotNull((Provider<TimeManager>) timeManager, 2);
    this.validator = checkNotNull((Provider<ChessVariant>) validator, 3);
    this.engineFactory = checkNotNull((Provider<BaseChessEngine.Creator>) engineFactory, 4);
  }

  /**
   * Throws NullPointerException naming the argument index; otherwise returns the argument
   * unchanged.
   */
  public static <T> T checkNotNull(T arg, int index) {
    if (arg == null) {
      throw new NullPointerException(
        "@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + index);
    }
    return arg;
  }
}
