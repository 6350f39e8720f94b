/*
 * Three fixed ColorSet singletons whose methods return Palette constants. defaultSet and altSet
 * return the same three values but are distinct objects, so a reference comparison still tells
 * them apart. highlightSet differs only in taking its stroke from Palette.primary.
 */
package game.theme;

import game.color.Palette;

public final class ColorSets {
    public static final ColorSet defaultSet = new ColorSet() {
        public int fill() {
            return Palette.tertiary;
        }
        public int stroke() {
            return Palette.base;
        }
        public int text() {
            return Palette.accent;
        }
    };
    public static final ColorSet altSet = new ColorSet() {
        public int fill() {
            return Palette.tertiary;
        }
        public int stroke() {
            return Palette.base;
        }
        public int text() {
            return Palette.accent;
        }
    };
    public static final ColorSet highlightSet = new ColorSet() {
        public int fill() {
            return Palette.tertiary;
        }
        public int stroke() {
            return Palette.primary;
        }
        public int text() {
            return Palette.accent;
        }
    };

}
