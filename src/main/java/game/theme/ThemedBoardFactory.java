package game.theme;

import f.b.c_2;
import game.event.Event;
import game.event.EventBus;

/**
 * Builds a ThemedBoard from two providers.
 */
public final class ThemedBoardFactory implements c_2 {
    public final j.a.a<EventBus<Event>> stateProvider;
    public final j.a.a<ThemeSet> themeProvider;

    public ThemedBoardFactory(j.a.a<EventBus<Event>> stateProvider, j.a.a<ThemeSet> themeProvider) {
        this.stateProvider = stateProvider;
        this.themeProvider = themeProvider;
    }

    /**
     * Every call requests state before theme, with one get() on each provider, and returns a new
     * ThemedBoard.
     */
    @Override
    public Object get() {
        EventBus<Event> state = this.stateProvider.get();
        ThemeSet theme = this.themeProvider.get();
        return new ThemedBoard(state, theme);
    }
}
