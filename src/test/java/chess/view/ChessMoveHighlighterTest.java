/*
 * Checks the move highlighter's presentation of a computed move outcome. The piece must be
 * animated to its target before the callback runs, and captured pieces leave first. The last move
 * and a checked king are highlighted, and the events come in order. It reuses ChessHintViewTest's
 * game, bus, store, assets and board observable. It builds a game model on the same game and
 * publishes the renderer as both the board and the move provider. Events posted on the bus are
 * recorded next to a callback marker, so each test checks exactly what was posted and in what
 * order.
 */
package chess.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.rensalix.serializable.chess.models.ChessPieceMove;
import com.rensalix.serializable.chess.models.ChessPieceType;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

import chess.common.observable.Observable;
import chess.event.GameEventType;
import chess.game.GameModel;
import chess.game.GameState;
import chess.move.MoveFactoryProvider;
import chess.rules.ChessPosition;
import chess.ui.BoardRenderer;
import game.logging.GameContext;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChessMoveHighlighterTest {
    /** The game, event bus and board of the hint view's test, with a highlighter on them. */
    final ChessHintViewTest board = new ChessHintViewTest();
    /**
     * Holds, in order, every event type posted on the bus and the "callback" marker.
     */
    final List<Object> seen = new ArrayList<>();
    ChessMoveHighlighter highlighter;
    BoardRenderer<ChessPieceType> renderer;

    @BeforeClass
    public static void headlessGdx() {
        ChessHintViewTest.headlessGdx();
    }

    @Before
    public void attachBoard() {
        // The model's state reads the shared settings and its history is the game itself.
        GameModel<ChessPieceType, Cell, Dimension, ChessPieceMove> model = new GameModel<>();
        model.state = new GameState<>(() -> board.settings, board.game);
        model.history = board.game;
        // The renderer is published here too, as the provider the highlighter uses to move pieces.
        Observable<MoveFactoryProvider<ChessPieceType, Cell, Dimension>> movers = new Observable<>();
        highlighter = (ChessMoveHighlighter) new ChessMoveHighlighterProvider(GameContext::new, () -> movers,
                () -> board.boards, () -> board.bus, () -> board.assets, () -> board.store, () -> board.game.variant,
                () -> model).get();
        // The board is attached after the highlighter is built, so its publication reaches the
        // highlighter through the observable.
        board.attachBoard();
        renderer = board.renderer;
        movers.setValue(renderer);
        // Subscribing last keeps anything posted while the board was attached out of the record.
        board.bus.subscribe(event -> seen.add(event.getType()));
    }

    /** Presents the move, then plays the animations until the callback has run. */
    void present(int fromRow, int fromColumn, int toRow, int toColumn, Runnable atCallback) {
        // computeMoveDiff applies the move to the game; presenting the outcome only animates it.
        Outcome outcome = board.game.computeMoveDiff(ChessPieceMove.of(Cell.of(fromRow, fromColumn), Cell.of(toRow, toColumn)));
        highlighter.present(outcome, () -> {
            atCallback.run();
            seen.add("callback");
        });
        // The callback must not run during present, because it waits for the piece to arrive.
        assertFalse(seen.contains("callback"));
        // At most 50 steps of 0.05 seconds, so 2.5 seconds of animation, before the test gives up
        // waiting.
        for (int i = 0; i < 50 && !seen.contains("callback"); i++) {
            renderer.act(0.05f);
        }
    }

    /**
     * The board is not turned here since the first side is human, so x is column times 100 and y
     * row times 100.
     */
    void assertAt(Image image, int row, int column) {
        assertEquals(renderer, image.getParent());
        assertEquals(Arrays.asList(column * 100f, row * 100f), Arrays.asList(image.getX(), image.getY()));
    }

    /** Piece ids count from a1 row by row: the e2 pawn is 12, e7 is 20, d7 is 19. */
    @Test
    public void moveShowsTheComputersLastMoveAndRunsTheCallbackAfterThePieceArrived() {
        Image pawn = renderer.pieces.get(12);
        present(1, 4, 3, 4, () -> assertAt(pawn, 3, 4));
        // With the first side human and the second not, only the second side's move leaves the
        // last-move highlights.
        assertNull(highlighter.lastMoveHighlight.cell);
        assertEquals(Arrays.asList(GameEventType.MOVE, "callback"), seen);

        seen.clear();
        Image reply = renderer.pieces.get(20);
        present(6, 4, 4, 4, () -> assertAt(reply, 4, 4));
        assertAt(highlighter.lastMoveHighlight.image, 4, 4);
        assertAt(highlighter.lastMoveFromHighlight.image, 6, 4);
        // e7e5 gives no check, so the checked-king highlight has no image.
        assertNull(highlighter.checkedHighlight.image);
        assertEquals(Arrays.asList(GameEventType.MOVE, "callback"), seen);
    }

    @Test
    public void captureRemovesTheCapturedPieceBeforeTheCallback() {
        // Setup moves go straight to the position, so nothing is presented or posted for them.
        board.game.variant.makeMove(ChessPieceMove.of(Cell.of(1, 4), Cell.of(3, 4)));
        board.game.variant.makeMove(ChessPieceMove.of(Cell.of(6, 3), Cell.of(4, 3)));
        Image captured = renderer.pieces.get(19);
        // e4xd5 captures the d7 pawn that reached d5; its image must already be detached when the
        // callback runs.
        present(3, 4, 4, 3, () -> assertNull(captured.getParent()));
        assertEquals(Arrays.asList(GameEventType.CAPTURE, "callback"), seen);
        // The captured piece's id is also dropped from the renderer's piece map.
        assertFalse(renderer.pieces.containsKey(19));
    }

    @Test
    public void promotionGivingCheckShowsTheNewPieceAndTheCheckedKing() {
        ChessPosition position = (ChessPosition) board.game.variant;
        position.loadFromRows(Arrays.asList("k.......", "........", "........", "........",
                "........", "........", ".p......", ".......K"));
        position.sideToMove = GameSide.SECOND;
        board.bus.post(() -> GameEventType.REFRESH_VIEW);
        seen.clear();
        // In this position the ids count h1 king 0, then the b2 pawn 1.
        Image pawn = renderer.pieces.get(1);
        // The promoted pawn keeps its image, whose texture is swapped for the black queen's.
        present(1, 1, 0, 1, () -> assertEquals(board.assets.get("BLACK_QUEEN.png"),
                ((TextureRegionDrawable) pawn.getDrawable()).getRegion().getTexture()));
        assertAt(highlighter.checkedHighlight.image, 0, 7);
        assertAt(highlighter.lastMoveHighlight.image, 0, 1);
        // b2b1 promotes to a queen that checks the h1 king along the first row, and the check
        // event comes first.
        assertEquals(Arrays.asList(GameEventType.CHECK, GameEventType.MOVE, GameEventType.PROMOTION, "callback"), seen);
    }
}
