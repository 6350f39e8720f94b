/*
 * Three Highlight singletons, each returning one Palette constant: base for plain, tertiary for
 * bold and primary for soft.
 */
package game.theme;

import game.color.Palette;

public class HighlightSets {
    public static final Highlight plainHighlight = new Highlight() {
        public int color() {return Palette.base;}
    };
    public static final Highlight boldHighlight = new Highlight() {
        public int color() {return Palette.tertiary;}
    };
    public static final Highlight softHighlight = new Highlight() {
        public int color() {return Palette.primary;}
    };
}
