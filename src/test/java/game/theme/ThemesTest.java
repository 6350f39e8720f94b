/*
 * Checks that the themed board factory gives the board the classic theme and the bus it was given,
 * that all six themes take their light, dark and marker colours from the presets, and that the
 * grey tile's second colour is the first one ten percent darker.
 */
package game.theme;

import static org.junit.Assert.*;

import app.di.ChessModule;
import app.di.ClockProvider;
import app.di.ThemeProvider;
import chess.event.EventBus;
import chess.event.GameEvent;
import game.color.Palette;

import java.util.List;
import org.junit.Test;

public class ThemesTest {
    @Test
    public void theBoardGetsTheChosenTheme() {
        final ChessModule module = new ChessModule();
        final EventBus<GameEvent> bus = new EventBus<>();
        // The theme provider is built from a fresh module and a clock provider on it; with these
        // the chosen theme is classic.
        final ThemedBoard board = (ThemedBoard) new ThemedBoardFactory(() -> bus,
                new ThemeProvider(module, new ClockProvider(module))).get();
        assertSame(Themes.classic, board.theme);
        assertSame(bus, board.eventBus);
    }

    @Test
    public void sixThemesAreBuiltFromThePresets() {
        // Eight presets; each theme's light square, dark square and marker must be one of them.
        final List<IntPair> presets = List.of(ThemePresets.whiteTile, ThemePresets.blackTile,
                ThemePresets.whiteHighlight, ThemePresets.blackHighlight, ThemePresets.greyTile,
                ThemePresets.lightBorder, ThemePresets.darkBorder, ThemePresets.markerColor);
        for (ThemeSet theme : List.of(Themes.classic, Themes.ocean, Themes.forest, Themes.sunset, Themes.night, Themes.paper)) {
            assertTrue(presets.contains(theme.lightSquare()) && presets.contains(theme.darkSquare())
                    && presets.contains(theme.marker()));
        }
    }

    @Test
    public void greyTileIsTheMutedColourTenPercentDarker() {
        assertEquals(Palette.mutedAlt, ThemePresets.greyTile.first);
        // Shifts 0, 8 and 16 pick the three low bytes; each byte of the second colour is 0.9 times
        // the first's within 1, so 200 gives 180.
        for (int shift = 0; shift <= 16; shift += 8) {
            assertEquals(0.9 * (Palette.mutedAlt >> shift & 0xff), ThemePresets.greyTile.second >> shift & 0xff, 1);
        }
    }
}
