/*
 * Drives a chess game through its public calls and checks turn order, refusal of illegal moves,
 * checkmate, undo, loading and the daily challenge. It also checks the outcome objects that
 * describe what moved, what was captured and what was promoted. Every game except one is built
 * through its provider and started before use. That one is built directly on a position whose
 * reset is overridden. Positions are set up with the Boards helpers, which write straight into the
 * game's position object, and then read back through the same object.
 */
package chess.game;

import static chess.rules.Boards.*;
import static org.junit.Assert.*;

import app.game.result.GameResult;
import chess.rules.Boards;
import chess.rules.ChessPosition;
import chess.rules.ChessPositionProvider;
import chess.side.ChessSideResolver;
import chess.side.ChessSideResolverProvider;
import chess.view.ChessMoveOutcome;
import com.rensalix.serializable.chess.models.ChessPieceType;
import com.rensalix.serializable.settings.GameSettingsType;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.tile.Dimension;
import game.logging.GameContext;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import org.junit.Test;

public class ChessGameTest {
    /**
     * Both player flags are true; the custom string is null for an ordinary start or
     * "currentchallenge" for the daily challenge tests.
     */
    private static TwoPlayerBoardGameSettings settings(String custom) {
        return new TwoPlayerBoardGameSettings(GameSettingsType.TWO_PLAYER, custom,
                new TwoPlayerBoardGameSettings.Players(true, true));
    }

    private static ChessGame newGame(String custom) {
        // The game is built the way its provider wires it, with a fresh context per call, and
        // started before it is returned, so callers get a game ready for its first move.
        final ChessGame game = (ChessGame) new ChessGameProvider(GameContext::new,
                new ChessPositionProvider(ChessSideResolverProvider.InstanceHolder.instance)).get();
        game.startGame(settings(custom), true);
        return game;
    }

    private static ChessPosition position(ChessGame game) {
        // The rules object sits in the game's generic variant field; the cast reaches the board,
        // castling flags and side-to-move the tests read or set.
        return (ChessPosition) game.variant;
    }

    private static void play(ChessGame game, String... moves) {
        for (String m : moves) {
            // computeMoveDiff gives null for a refused move, so a non-null result means the move
            // was played; the move string is the failure message.
            assertNotNull(m, game.computeMoveDiff(move(m)));
        }
    }

    @Test
    public void playsLegalMovesInTurnAndRefusesIllegalOnes() {
        final ChessGame game = newGame(null);
        play(game, "e2e4");
        // e4e5 is a White move made on Black's turn, and e7e4 moves Black's pawn three rows; both
        // are refused and neither counts toward the two moves checked below.
        assertNull(game.computeMoveDiff(move("e4e5")));
        assertNull(game.computeMoveDiff(move("e7e4")));
        play(game, "e7e5");
        // After one move by each side it is the first side's turn again.
        assertEquals(GameSide.FIRST, game.getSide());
        assertEquals(2, game.getMoveCount());
    }

    @Test
    public void checkmateWinsForTheOtherSide() {
        final ChessGame game = newGame(null);
        // Fool's mate: f3 and g4 open the e1 king's diagonal, so the queen on h4 mates and the
        // second side wins.
        play(game, "f2f3", "e7e5", "g2g4");
        assertEquals(GameResult.IN_PROGRESS, game.getEndState());
        play(game, "d8h4");
        assertEquals(GameResult.SECOND_WINS, game.getEndState());
    }

    @Test
    public void undoTakesBackTheLastMoveOnlyWhenThereIsOne() {
        final ChessGame game = newGame(null);
        // With no move played there is nothing to take back and undo returns false.
        assertFalse(game.undo());
        play(game, "e2e4", "e7e5");
        // Only e7e5 is taken back: the list keeps e2e4, e5 is empty again and the second side is
        // to move once more.
        assertTrue(game.undo());
        assertEquals(List.of(move("e2e4")), game.getMoves());
        assertNull(position(game).board.pieceAt(cell("e5")));
        assertEquals(GameSide.SECOND, game.getSide());
    }

    @Test
    public void loadGameReplaysTheMovesButRefusesAnotherDimension() {
        final ChessGame game = newGame(null);
        play(game, "d2d4");
        // Loading an 8 by 8 game replaces the d2d4 game entirely, so d4 is empty and the two
        // loaded moves are replayed onto the board.
        assertTrue(game.loadGame(settings(null), Dimension.of(8, 8), List.of(move("e2e4"), move("e7e5"))));
        assertEquals(List.of(move("e2e4"), move("e7e5")), game.getMoves());
        assertNull(position(game).board.pieceAt(cell("d4")));
        assertEquals(ChessPieceType.BLACK_PAWN, position(game).board.pieceAt(cell("e5")));
        // A 10 by 10 dimension is refused and the previously loaded moves are kept.
        assertFalse(game.loadGame(settings(null), Dimension.of(10, 10), List.of(move("d2d4"))));
        assertEquals(List.of(move("e2e4"), move("e7e5")), game.getMoves());
    }

    @Test
    public void dailyChallengeIsTheSameEightMovesForEveryoneThatDay() {
        // Two separately built games get the same eight challenge moves, so the sequence is fixed
        // rather than drawn per game.
        final ChessGame game = newGame("currentchallenge");
        assertEquals(8, game.getMoveCount());
        assertEquals(game.getMoves(), newGame("currentchallenge").getMoves());
        // Starting again without the custom string gives zero moves and the same primary board
        // values as a fresh ordinary game.
        game.startGame(settings(null), true);
        assertEquals(0, game.getMoveCount());
        assertArrayEquals(position(newGame(null)).board.primary.values, position(game).board.primary.values);
    }

    @Test
    public void aDailyChallengeThatEndsBeforeEightMovesStopsThere() {
        // This reset already ends the game with Fool's mate after four moves, so the count of four
        // shows the challenge adds no moves once the game is over.
        final ChessGame game = new ChessGame(new GameContext(), new ChessPosition(new ChessSideResolver()) {
            @Override
            public void reset() {
                super.reset();
                Boards.play(this, "f2f3", "e7e5", "g2g4", "d8h4");
            }
        });
        game.startGame(settings("currentchallenge"), true);
        assertEquals(4, game.getMoveCount());
    }

    @Test
    public void aMoveGivesTheMovedPiece() {
        // A plain pawn push reports one moved piece, the white pawn now on e4, and neither a
        // capture nor a promotion.
        final ChessMoveOutcome outcome = (ChessMoveOutcome) newGame(null).computeMoveDiff(move("e2e4"));
        assertEquals(1, outcome.getMovedPieces().size());
        assertEquals(cell("e4"), outcome.getMovedPieces().get(0).cell);
        assertEquals(ChessPieceType.WHITE_PAWN, outcome.getMovedPieces().get(0).type);
        assertFalse(outcome.hasCapture() || outcome.hasPromotion());
    }

    @Test
    public void castlingMovesTwoPieces() {
        final ChessGame game = newGame(null);
        // Only kings and rooks stand on the board, so e1g1 castles and both the king on g1 and the
        // rook on f1 are reported as moved.
        load(position(game), GameSide.FIRST, "r3k2r/8/8/8/8/8/8/R3K2R");
        final ChessMoveOutcome outcome = (ChessMoveOutcome) game.computeMoveDiff(move("e1g1"));
        assertEquals(Set.of(cell("g1"), cell("f1")),
                outcome.getMovedPieces().stream().map(entry -> entry.cell).collect(Collectors.toSet()));
    }

    @Test
    public void aCapturingPromotionGivesTheCapturedIdAndThePromotedPiece() {
        final ChessGame game = newGame(null);
        load(position(game), GameSide.FIRST, "1r2k3/P7/8/8/8/8/8/4K3");
        // The rook's id is read before the move because afterwards b8 holds the promoted piece.
        final int rook = position(game).board.indexAt(cell("b8"));
        final ChessMoveOutcome outcome = (ChessMoveOutcome) game.computeMoveDiff(move("a7b8"));
        // The captured piece is reported by its id, not by its cell.
        assertEquals(Integer.valueOf(rook), outcome.getCapturedPiece());
        // The move names no promotion piece, yet a queen appears on b8.
        assertTrue(outcome.hasPromotion());
        assertEquals(ChessPieceType.WHITE_QUEEN, outcome.getPromotedPiece().type);
        assertEquals(cell("b8"), outcome.getPromotedPiece().cell);
    }

    @Test
    public void anIllegalMoveOrAFinishedGameGivesNullAndLeavesTheBoard() {
        final ChessGame game = newGame(null);
        // The live array is cloned so the later comparison sees the values as they were before the
        // refused move.
        final int[] before = position(game).board.primary.values.clone();
        assertNull(game.computeMoveDiff(move("e2e5")));
        assertArrayEquals(before, position(game).board.primary.values);
        // Bare kings are already a draw, so a king step that the position itself calls legal is
        // still refused by the game and the king stays on e1.
        load(position(game), GameSide.FIRST, "4k3/8/8/8/8/8/8/4K3");
        assertTrue(position(game).isLegal(move("e1e2")));
        assertNull(game.computeMoveDiff(move("e1e2")));
        assertEquals(ChessPieceType.WHITE_KING, position(game).board.pieceAt(cell("e1")));
    }
}
