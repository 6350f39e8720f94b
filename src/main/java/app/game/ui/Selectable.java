package app.game.ui;

/**
 * Marks what offers a cell of type T for selection.
 */
public interface Selectable<T> {
}
