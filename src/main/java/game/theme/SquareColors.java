/*
 * A light and a dark colour int for alternating squares.
 */
package game.theme;

public interface SquareColors {
    int light();
    int dark();
}
