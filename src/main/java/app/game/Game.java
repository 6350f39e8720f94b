package app.game;

/**
 * A game as the app plays it.
 */
public interface Game {
}
