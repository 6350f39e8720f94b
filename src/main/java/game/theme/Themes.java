/*
 * Six ready ThemeSet singletons, each returning shared static presets from ColorSets,
 * ThemePresets, SquareColorSets and HighlightSets instead of building new colours. Any theme that
 * names a given preset gets the same object. In every theme lightSquare and darkSquare return the
 * same IntPair. ThemePresets is first touched only when one of its methods is called, so its
 * static blocks run then if they have not already.
 */
package game.theme;

public final class Themes {
    /**
     * classic and paper share their colours, square colours and highlight; they differ in the
     * square pair (whiteTile against blackTile) and the marker (whiteHighlight against whiteTile).
     */
    public static final ThemeSet classic = new ThemeSet() {
        public ColorSet colors() {
            return ColorSets.defaultSet;
        }
        public IntPair lightSquare() {
            return ThemePresets.whiteTile;
        }
        public IntPair darkSquare() {
            return ThemePresets.whiteTile;
        }
        public SquareColors squareColors() {
            return SquareColorSets.altSquares;
        }
        public Highlight highlight() {
            return HighlightSets.plainHighlight;
        }
        public IntPair marker() {
            return ThemePresets.whiteHighlight;
        }
    };

    /**
     * ocean differs from forest only in its square pair, blackTile, and its bold highlight; both
     * use greyTile, the darkened preset, as marker.
     */
    public static final ThemeSet ocean = new ThemeSet() {
        public ColorSet colors() {
            return ColorSets.altSet;
        }
        public IntPair lightSquare() {
            return ThemePresets.blackTile;
        }
        public IntPair darkSquare() {
            return ThemePresets.blackTile;
        }
        public SquareColors squareColors() {
            return SquareColorSets.warmSquares;
        }
        public Highlight highlight() {
            return HighlightSets.boldHighlight;
        }
        public IntPair marker() {
            return ThemePresets.greyTile;
        }
    };

    public static final ThemeSet forest = new ThemeSet() {
        public ColorSet colors() {
            return ColorSets.altSet;
        }
        public IntPair lightSquare() {
            return ThemePresets.blackHighlight;
        }
        public IntPair darkSquare() {
            return ThemePresets.blackHighlight;
        }
        public SquareColors squareColors() {
            return SquareColorSets.warmSquares;
        }
        public Highlight highlight() {
            return HighlightSets.plainHighlight;
        }
        public IntPair marker() {
            return ThemePresets.greyTile;
        }
    };

    /**
     * sunset and night match in every method except the square pair, which is darkBorder here and
     * lightBorder in night.
     */
    public static final ThemeSet sunset = new ThemeSet() {
        public ColorSet colors() {
            return ColorSets.highlightSet;
        }
        public IntPair lightSquare() {
            return ThemePresets.darkBorder;
        }
        public IntPair darkSquare() {
            return ThemePresets.darkBorder;
        }
        public SquareColors squareColors() {
            return SquareColorSets.defaultSquares;
        }
        public Highlight highlight() {
            return HighlightSets.softHighlight;
        }
        public IntPair marker() {
            return ThemePresets.markerColor;
        }
    };

    public static final ThemeSet night = new ThemeSet() {
        public ColorSet colors() {
            return ColorSets.highlightSet;
        }
        public IntPair lightSquare() {
            return ThemePresets.lightBorder;
        }
        public IntPair darkSquare() {
            return ThemePresets.lightBorder;
        }
        public SquareColors squareColors() {
            return SquareColorSets.defaultSquares;
        }
        public Highlight highlight() {
            return HighlightSets.softHighlight;
        }
        public IntPair marker() {
            return ThemePresets.markerColor;
        }
    };

    /**
     * The marker here is whiteTile, the same object classic returns for both squares.
     */
    public static final ThemeSet paper = new ThemeSet() {
        public ColorSet colors() {
            return ColorSets.defaultSet;
        }
        public IntPair lightSquare() {
            return ThemePresets.blackTile;
        }
        public IntPair darkSquare() {
            return ThemePresets.blackTile;
        }
        public SquareColors squareColors() {
            return SquareColorSets.altSquares;
        }
        public Highlight highlight() {
            return HighlightSets.plainHighlight;
        }
        public IntPair marker() {
            return ThemePresets.whiteTile;
        }
    };


}
