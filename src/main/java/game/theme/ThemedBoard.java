package game.theme;

import chess.event.GameEvent;
import chess.event.EventBus;

/**
 * The event bus is fixed, but the theme field can be reassigned.
 */
public class ThemedBoard {
    public final EventBus<GameEvent> boardState;
    public ThemeSet theme;

    public ThemedBoard(EventBus<GameEvent> boardState, ThemeSet theme) {
        this.boardState = boardState;
        this.theme = theme;
    }
}
