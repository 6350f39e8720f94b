/*
 * Creates a MicromaxEngine from the GameContext supplied by the factory's loggerProvider. It
 * throws NullPointerException if the factory is null and checks the context with index 1 before
 * construction.
 */
package app.di;

import app.engine.micromax.BaseChessEngine;
import app.engine.micromax.MicromaxEngine;
import app.engine.micromax.MicromaxEngineFactory;
import game.logging.GameContext;

public class EngineFactory {
    public static BaseChessEngine createBoardEngine(MicromaxEngineFactory factory) {
        if (factory == null) {
            throw null;
        }
        final GameContext gameContext = factory.loggerProvider.get();
        MicromaxEngineFactory.checkNotNull(gameContext, 1);
        return new MicromaxEngine(gameContext);
    }
}
