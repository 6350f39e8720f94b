package game.logging;

import app.game.logging.LoggerImpl;

/**
 * Hands out a logger for each class.
 */
public class GameContext {
    public Logger getLogger(Class<?> type) {
        return new LoggerImpl(type);
    }
}
