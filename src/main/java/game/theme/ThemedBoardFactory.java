package game.theme;

import dagger.internal.Factory;
import chess.event.GameEvent;
import chess.event.EventBus;

/**
 * Builds a ThemedBoard from two providers.
 */
public final class ThemedBoardFactory implements Factory {
    public final javax.inject.Provider<EventBus<GameEvent>> eventBusProvider;
    public final javax.inject.Provider<ThemeSet> themeProvider;

    public ThemedBoardFactory(javax.inject.Provider<EventBus<GameEvent>> eventBusProvider, javax.inject.Provider<ThemeSet> themeProvider) {
        this.eventBusProvider = eventBusProvider;
        this.themeProvider = themeProvider;
    }

    /**
     * Every call requests the event bus before the theme, with one get() on each provider, and
     * returns a new ThemedBoard.
     */
    @Override
    public Object get() {
        EventBus<GameEvent> eventBus = this.eventBusProvider.get();
        ThemeSet theme = this.themeProvider.get();
        return new ThemedBoard(eventBus, theme);
    }
}
