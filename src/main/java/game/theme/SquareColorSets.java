/*
 * Three SquareColors singletons, each pairing a Palette colour with its Alt variant. The Alt
 * constant is returned as light and the plain constant as dark, from the primary, base and
 * tertiary families in turn.
 */
package game.theme;

import game.color.Palette;

public class SquareColorSets {
    public static final SquareColors defaultSquares = new SquareColors() {
        public int light() {
            return Palette.primaryAlt;
        }
        public int dark() {
            return Palette.primary;
        }
    };

    public static final SquareColors altSquares = new SquareColors() {
        public int light() {
            return Palette.baseAlt;
        }
        public int dark() {
            return Palette.base;
        }
    };
    public static final SquareColors warmSquares = new SquareColors() {
        public int light() {
            return Palette.tertiaryAlt;
        }
        public int dark() {
            return Palette.tertiary;
        }
    };
}
