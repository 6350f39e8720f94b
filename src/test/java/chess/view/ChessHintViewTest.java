/*
 * Checks where the hint view puts its hint images: on the legal targets of a focused piece, or on
 * every piece able to move when nothing is focused. It checks that hints follow the renderer's
 * size and are turned when the human plays second, that none appear while input is off or the game
 * is over, and that a refresh clears them. The view is built through its provider from suppliers
 * of this test's fields. It gets the board only when attachBoard publishes the renderer through
 * the observable. ChessMoveHighlighterTest reuses the fields and attachBoard.
 */
package chess.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.resolvers.ClasspathFileHandleResolver;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.rensalix.serializable.chess.models.ChessPieceMove;
import com.rensalix.serializable.chess.models.ChessPieceType;
import com.rensalix.serializable.settings.GameSettingsType;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

import chess.common.observable.Observable;
import chess.event.EventBus;
import chess.event.GameEvent;
import chess.event.GameEventType;
import chess.game.ChessGame;
import chess.layout.BoardLayout;
import chess.resource.ResourceStore;
import chess.rules.ChessPosition;
import chess.side.ChessSideResolver;
import chess.ui.Board;
import chess.ui.BoardRenderer;
import game.logging.GameContext;
import game.theme.ThemedBoard;
import game.theme.Themes;

import org.junit.BeforeClass;
import org.junit.Test;
import org.mockito.Mockito;

import java.util.Arrays;

public class ChessHintViewTest {
    /**
     * Not final so a test can swap the players before attachBoard; the store and game read it
     * through suppliers at that time.
     */
    TwoPlayerBoardGameSettings settings = settings(true, false);
    /**
     * The game uses a plain position so its variant is the board the renderer draws and the view
     * reads.
     */
    final ChessGame game = new ChessGame(new GameContext(), new ChessPosition(new ChessSideResolver()));
    final EventBus<GameEvent> bus = new EventBus<>();
    final BoardLayout layout = new BoardLayout();
    /**
     * The store reads the settings through a supplier, so a later change of this field is seen.
     */
    final ResourceStore store = new ResourceStore(() -> settings, ChessPosition.SIZE);
    final AssetManager assets = new AssetManager(new ClasspathFileHandleResolver());
    final Observable<Board<ChessPieceType, Cell, Dimension>> boards = new Observable<>();
    /**
     * Every dependency is passed as a supplier of a field, so the view sees the same game, layout,
     * bus and board the test changes.
     */
    final ChessHintView view = (ChessHintView) new ChessHintViewProvider(GameContext::new, () -> layout,
            () -> game.variant, () -> store, () -> assets, () -> bus, () -> boards).get();
    BoardRenderer<ChessPieceType> renderer;

    static TwoPlayerBoardGameSettings settings(boolean firstHuman, boolean secondHuman) {
        return new TwoPlayerBoardGameSettings(GameSettingsType.VS_COMPUTER, null,
                new TwoPlayerBoardGameSettings.Players(firstHuman, secondHuman));
    }

    /** libGDX without a screen: textures load against a stand-in GL. */
    @BeforeClass
    public static void headlessGdx() {
        // An empty headless application sets up libGDX's static fields so assets and actors work
        // without a window.
        new HeadlessApplication(new ApplicationAdapter() { });
        Gdx.gl = Gdx.gl20 = Mockito.mock(GL20.class);
    }

    void attachBoard() {
        // The game is started before the renderer is built so the renderer draws the started
        // position.
        game.startGame(settings, true);
        renderer = new BoardRenderer<>(assets, new ThemedBoard(bus, Themes.classic), game.variant, store);
        // An 800 by 800 renderer over eight rows gives 100-pixel cells.
        renderer.setSize(800, 800);
        // Publishing the renderer through the observable is how the view gets the board it puts
        // hints on.
        boards.setValue(renderer);
    }

    /**
     * x, y and width are compared as one list so a failure shows all three at once.
     */
    void assertHintOn(int index, float x, float y, float size) {
        Image hint = view.hintImages.get(index);
        assertEquals(renderer, hint.getParent());
        assertEquals(Arrays.asList(x, y, size), Arrays.asList(hint.getX(), hint.getY(), hint.getWidth()));
    }

    @Test
    public void focusedPieceShowsAHintOnEachLegalTargetThatFollowsTheBoard() {
        attachBoard();
        // Cell (0, 6) is the g1 knight; its targets f3 and h3 are (2, 5) and (2, 7), and the first
        // hint sits at column 5 times 100 and row 2 times 100.
        view.showHintsFor(Cell.of(0, 6));
        assertEquals(Arrays.asList(Cell.of(2, 5), Cell.of(2, 7)), view.hintCells);
        assertHintOn(0, 500, 200, 100);

        // At 400 by 600 the cell size follows the smaller side, 400 / 8 = 50, so the same hint
        // moves to 250, 100 with width 50.
        renderer.setSize(400, 600);
        assertHintOn(0, 250, 100, 50);
    }

    @Test
    public void noFocusShowsEveryPieceThatCanMove() {
        attachBoard();
        // From the start eight pawns and two knights can move, so ten hints are shown, each on its
        // own piece's cell.
        view.showHintsFor(null);
        assertEquals(10, view.hintImages.size());
        assertTrue(view.hintCells.containsAll(Arrays.asList(Cell.of(0, 1), Cell.of(0, 6), Cell.of(1, 0), Cell.of(1, 7))));
    }

    @Test
    public void hintsAreTurnedWhenTheHumanPlaysSecond() {
        // Here the first side is played by the computer and the human plays second.
        settings = settings(false, true);
        attachBoard();
        game.variant.makeMove(ChessPieceMove.of(Cell.of(1, 4), Cell.of(3, 4)));
        // The view cell is turned: (0, 1) maps to (7 - 0, 7 - 1) = (7, 6), the g8 knight, whose
        // targets are f6 and h6.
        view.showHintsFor(Cell.of(0, 1));
        assertEquals(Arrays.asList(Cell.of(5, 5), Cell.of(5, 7)), view.hintCells);
        // Target (5, 5) is drawn turned as (2, 2), which is 200, 200 on 100-pixel cells.
        assertHintOn(0, 200, 200, 100);
    }

    @Test
    public void noHintsWhileInputIsOffOrTheGameIsOver() {
        attachBoard();
        // With input off the view shows no hint, even with no focus and moves available.
        layout.setInputEnabled(false);
        view.showHintsFor(null);
        assertTrue(view.hintCells.isEmpty());

        layout.setInputEnabled(true);
        // f2f3, e7e5, g2g4 and d8h4 give Fool's mate, so the game is over and no hint appears.
        for (int[] move : new int[][] {{1, 5, 2, 5}, {6, 4, 4, 4}, {1, 6, 3, 6}, {7, 3, 3, 7}}) {
            game.variant.makeMove(ChessPieceMove.of(Cell.of(move[0], move[1]), Cell.of(move[2], move[3])));
        }
        view.showHintsFor(null);
        assertTrue(view.hintCells.isEmpty());
    }

    @Test
    public void refreshViewClearsTheHints() {
        attachBoard();
        view.showHintsFor(null);
        Image hint = view.hintImages.get(0);
        // The event is a lambda giving only its type; the refresh empties both lists and takes
        // each hint image off the renderer.
        bus.post(() -> GameEventType.REFRESH_VIEW);
        assertTrue(view.hintCells.isEmpty() && view.hintImages.isEmpty());
        assertNull(hint.getParent());
    }
}
