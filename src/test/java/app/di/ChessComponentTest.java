/*
 * Builds real ChessComponent graphs for each platform and checks which opponent type each platform
 * gets, and that the providers hand out the objects of one shared game.
 */
package app.di;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.rensalix.serializable.chess.models.ChessPieceMove;
import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.tile.Cell;

import app.ai.DifficultyList;
import app.game.GameCreator;
import app.game.GameImpl;
import app.game.catalog.PlatformRulePair;
import app.game.platform.Platform;
import app.player.OfflinePlayer;
import app.player.OnlinePlayer;
import app.session.GameSession;
import chess.adapter.ChessBoardAdapter;
import chess.game.ChessGame;
import core.AppInfo;
import game.theme.ThemedBoard;
import game.theme.Themes;

import org.junit.Test;

public class ChessComponentTest {

    /**
     * Each component is built with a null activity in its AppModule; only the platform varies.
     */
    public static ChessComponent component(Platform platform) {
        return new ChessComponent(new ChessModule(), new GameFactory(), new AppModule(null), new AdModule(), platform);
    }

    @Test
    public void opponentIsOnlineOnlyOnGooglePlatforms() {
        // GOOGLE and GOOGLE_INSTANT get an OnlinePlayer and DEFAULT an OfflinePlayer; IOS is
        // checked only through the platform its rule pair carries.
        assertTrue(component(Platform.GOOGLE).playerProvider.get() instanceof OnlinePlayer);
        assertTrue(component(Platform.GOOGLE_INSTANT).playerProvider.get() instanceof OnlinePlayer);
        assertTrue(component(Platform.DEFAULT).playerProvider.get() instanceof OfflinePlayer);
        assertSame(Platform.IOS, ((PlatformRulePair) component(Platform.IOS).platformRuleProvider.get()).platform);
    }

    @Test
    public void factoriesShareOneGameAndReturnTheirProducts() {
        ChessComponent c = component(Platform.DEFAULT);
        // The game is created through the creator before the session is read, and the session's
        // game is then the very rules object of that game.
        GameImpl<?> game = (GameImpl<?>) ((GameCreator) c.gameCreatorProvider.get())
                .create(GameSide.FIRST, "Player", c.createEngine(AIDifficulty.EASY, 0));
        GameSession session = c.sessionProvider.get();
        assertSame(session.game, game.rules);
        assertSame(session.game, c.resourceProvider.get());
        // The preferences provider hands out the game's variant itself, as the same instance.
        assertSame(((ChessGame) game.rules).variant, c.preferencesProvider.get());
        assertSame(Themes.classic, ((ThemedBoard) c.themedBoardFactory.get()).theme);
        assertEquals("Chess", ((AppInfo) c.configProvider.get()).name);
        assertArrayEquals(AIDifficulty.values(), ((DifficultyList) c.difficultyListProvider.get()).difficulties.toArray());
        // The adapter from scoreProvider builds a move equal to a plain ChessPieceMove between the
        // same cells.
        assertEquals(ChessPieceMove.of(Cell.of(1, 4), Cell.of(3, 4)),
                ((ChessBoardAdapter) c.scoreProvider.get()).createMove(Cell.of(1, 4), Cell.of(3, 4)));
    }
}
