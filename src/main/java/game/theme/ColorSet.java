/*
 * The three colour ints a themed element needs: fill, stroke and text.
 */
package game.theme;

public interface ColorSet {
    int fill();
    int stroke();
    int text();
}
