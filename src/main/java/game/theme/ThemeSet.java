/*
 * The colour sources that one board theme supplies.
 */
package game.theme;

public interface ThemeSet {
    ColorSet colors();
    IntPair lightSquare();
    IntPair darkSquare();
    SquareColors squareColors();
    Highlight highlight();
    IntPair marker();
}
