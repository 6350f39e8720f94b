/*
 * Supplies one colour int for highlighting.
 */
package game.theme;

public interface Highlight {
    int color();
}
