package app.engine.micromax;

import com.boardgame.logging.LoggerFactory;
import javax.inject.Provider;

public final class EngineFactory {

  public final Provider<LoggerFactory> loggerProvider;

  public EngineFactory(Provider<LoggerFactory> loggerProvider) {

    // Fails at construction with argument index 1 if the provider is null.
    this.loggerProvider = checkNotNull((Provider<LoggerFactory>) loggerProvider , 1 );
  }

  /**
   * Returns its argument unchanged, so a null check fits into an assignment.
   */
  public static <T> T checkNotNull(T arg, int index) {
    if (arg == null) {
      throw new NullPointerException(
          "@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + index);
    }
    return arg;
  }
}
