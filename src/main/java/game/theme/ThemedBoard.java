package game.theme;

import game.event.Event;
import game.event.EventBus;

/**
 * The event bus is fixed, but the theme field can be reassigned.
 */
public class ThemedBoard {
    public final EventBus<Event> boardState;
    public ThemeSet theme;

    public ThemedBoard(EventBus<Event> boardState, ThemeSet theme) {
        this.boardState = boardState;
        this.theme = theme;
    }
}
