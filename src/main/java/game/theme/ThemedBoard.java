/*
 * Pairs a game event bus with a theme; the theme field is non-final and can be reassigned, while
 * the bus is final.
 */
package game.theme;

import chess.event.GameEvent;
import chess.event.EventBus;

public class ThemedBoard {
    public final EventBus<GameEvent> eventBus;
    public ThemeSet theme;

    public ThemedBoard(EventBus<GameEvent> eventBus, ThemeSet theme) {
        this.eventBus = eventBus;
        this.theme = theme;
    }
}
