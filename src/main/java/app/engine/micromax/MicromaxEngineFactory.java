/*
 * Holds the GameContext provider used to create MicromaxEngine objects, and rejects a null
 * provider at construction.
 */
package app.engine.micromax;

import game.logging.GameContext;
import javax.inject.Provider;

public final class MicromaxEngineFactory {

  public final Provider<GameContext> loggerProvider;

  public MicromaxEngineFactory(Provider<GameContext> loggerProvider) {

    this.loggerProvider = checkNotNull(loggerProvider, 1);
  }

  /**
   * Returns arg unchanged; index only labels which argument was null in the exception message.
   */
  public static <T> T checkNotNull(T arg, int index) {
    if (arg == null) {
      throw new NullPointerException(
          "@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + index);
    }
    return arg;
  }
}
