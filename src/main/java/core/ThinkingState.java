package core;

/**
 * Tells whether the computer is choosing a move.
 */
public interface ThinkingState {
    boolean isThinking();
}
