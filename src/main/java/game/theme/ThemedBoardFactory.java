package game.theme;

import dagger.internal.Factory;
import chess.event.GameEvent;
import chess.event.EventBus;

/**
 * Builds a ThemedBoard from two providers.
 */
public final class ThemedBoardFactory implements Factory {
    public final javax.inject.Provider<EventBus<GameEvent>> stateProvider;
    public final javax.inject.Provider<ThemeSet> themeProvider;

    public ThemedBoardFactory(javax.inject.Provider<EventBus<GameEvent>> stateProvider, javax.inject.Provider<ThemeSet> themeProvider) {
        this.stateProvider = stateProvider;
        this.themeProvider = themeProvider;
    }

    /**
     * Every call requests state before theme, with one get() on each provider, and returns a new
     * ThemedBoard.
     */
    @Override
    public Object get() {
        EventBus<GameEvent> state = this.stateProvider.get();
        ThemeSet theme = this.themeProvider.get();
        return new ThemedBoard(state, theme);
    }
}
