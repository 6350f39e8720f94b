/*
 * Checks the chess rules of a position object directly: piece movement, turn order, pins, check,
 * castling, en passant, promotion and the drawn and won end states. Each test loads a position
 * with the Boards helpers or plays from the start, then reads legal moves, the side to move, focus
 * cells or the end state.
 */
package chess.rules;

import static chess.rules.Boards.*;
import static com.rensalix.serializable.side.GameSide.*;
import static org.junit.Assert.*;

import app.game.result.GameResult;
import com.rensalix.serializable.chess.models.ChessPieceMove;
import com.rensalix.serializable.chess.models.ChessPieceType;
import com.rensalix.serializable.chess.models.ChessPieceTypeNoColor;

import java.util.stream.Collectors;
import org.junit.Test;

public class ChessPositionRulesTest {
    /**
     * JUnit builds a new test instance per method, so every test gets its own position.
     */
    private final ChessPosition p = Boards.newPosition();

    /**
     * Lists the sorted destination squares of the legal moves that start on the given square,
     * printed as a list.
     */
    private String targets(String from) {
        return legal(p).stream().filter(m -> m.startsWith(from)).map(m -> m.substring(2))
                .collect(Collectors.toList()).toString();
    }

    @Test
    public void eachPieceMovesByItsPattern() {
        // The a2 pawn is blocked by a3, the e2 pawn may also take on f3, and the h1 king has only
        // g1 because its own bishop sits on h2 and the f3 pawn covers g2.
        load(p, FIRST, "k7/8/8/3p4/1R6/p4p2/P3P2B/1N1Q3K");
        assertEquals("[]", targets("a2"));
        assertEquals("[e3, e4, f3]", targets("e2"));
        assertEquals("[g1]", targets("h1"));
        assertEquals("[a3, c3, d2]", targets("b1"));
        assertEquals("[b8, c7, d6, e5, f4, g1, g3]", targets("h2"));
        assertEquals("[a4, b2, b3, b5, b6, b7, b8, c4, d4, e4, f4, g4, h4]", targets("b4"));
        assertEquals("[a4, b3, c1, c2, d2, d3, d4, d5, e1, f1, g1]", targets("d1"));
    }

    @Test
    public void sidesAlternateAndOnlyTheSideToMovePlays() {
        p.reset();
        // From the start there are 20 moves: 16 pawn moves and 4 knight moves.
        assertEquals(20, p.getLegalMoves().size());
        // e7 holds a black pawn while White is to move, so it has no legal move.
        assertFalse(p.hasLegalMoveFrom(cell("e7")));
        play(p, "e2e4");
        assertEquals(SECOND, p.getSide());
        assertFalse(p.isLegal(move("d2d4")));
        assertEquals("[d5, d6]", targets("d7"));
        play(p, "d7d5");
        assertEquals(FIRST, p.getSide());
    }

    @Test
    public void pinnedPiecesCannotMove() {
        // The knight is pinned by the e8 rook and the d2 rook by the a5 bishop, so only the king
        // can move; no focus cell is given because the king is not in check.
        load(p, FIRST, "4r2k/8/8/b7/8/8/3RN3/4K3");
        assertFalse(p.hasLegalMoveFrom(cell("e2")));
        assertFalse(p.hasLegalMoveFrom(cell("d2")));
        assertEquals(cell("e1"), p.getOnlyMovableCell());
        assertEquals("[d1, f1, f2]", targets("e1"));
        assertNull(p.getFocusCell());
    }

    @Test
    public void inCheckOnlyMovesAnsweringItAreLegal() {
        // The e8 rook checks down the e-file: the a2 rook can block on e2 or the king can step,
        // and with two pieces able to move there is no single movable cell, but the checked king
        // is the focus.
        load(p, FIRST, "4r2k/8/8/8/8/8/R7/4K3");
        assertEquals(cell("e1"), p.getFocusCell());
        assertEquals("[a2e2, e1d1, e1d2, e1f1, e1f2]", legal(p).toString());
        assertNull(p.getOnlyMovableCell());
    }

    @Test
    public void castlingNeedsTheRightAFreeUnattackedPathAndNoCheck() {
        load(p, FIRST, "r3k2r/8/8/8/8/8/8/R3K2R");
        assertTrue(p.isLegal(move("e1g1")) && p.isLegal(move("e1c1")));
        // Clearing one flag blocks kingside castling on its own, with the board unchanged.
        p.whiteKingsideCastle = false;
        assertFalse(p.isLegal(move("e1g1")));
        // The b1 knight blocks the queenside path and the f8 rook covers f1 on the kingside path.
        load(p, FIRST, "r3kr2/8/8/8/8/8/8/RN2K2R");
        assertFalse(p.isLegal(move("e1g1")));
        assertFalse(p.isLegal(move("e1c1")));
        // The e4 rook gives check, so White may castle to neither side.
        load(p, FIRST, "r3k2r/8/8/8/4r3/8/8/R3K2R");
        assertFalse(p.isLegal(move("e1g1")) || p.isLegal(move("e1c1")));
    }

    @Test
    public void castlingMovesTheRookAndMovesDropRights() {
        load(p, FIRST, "r3k2r/8/8/8/8/8/8/R3K2R");
        // Castling queenside puts the rook on d1, and the king's move drops both White castling
        // rights.
        play(p, "e1c1");
        assertEquals(ChessPieceType.WHITE_KING, p.board.pieceAt(cell("c1")));
        assertEquals(ChessPieceType.WHITE_ROOK, p.board.pieceAt(cell("d1")));
        assertFalse(p.whiteKingsideCastle || p.whiteQueensideCastle);
        // Moving the h8 rook drops only Black's kingside right.
        play(p, "h8h7");
        assertFalse(p.blackKingsideCastle);
        assertTrue(p.blackQueensideCastle);
    }

    @Test
    public void enPassantOnlyRightAfterTheTwoStepAdvance() {
        p.reset();
        // d7d5 passes the e5 pawn, so capturing on d6 en passant is legal at once and removes the
        // pawn from d5.
        play(p, "e2e4", "a7a6", "e4e5", "d7d5");
        // The copy is taken before the capture so the other branch can test the same position one
        // move pair later.
        final ChessPosition later = (ChessPosition) p.copy();
        play(p, "e5d6");
        assertNull(p.board.pieceAt(cell("d5")));
        // After one more move by each side the en passant capture is no longer legal.
        play(later, "a2a3", "a6a5");
        assertFalse(later.isLegal(move("e5d6")));
        // Here a rook, not a pawn, moves from d7 to d5, so there is no en passant.
        load(p, SECOND, "4k3/3r4/8/4P3/8/8/8/4K3");
        play(p, "d7d5");
        assertFalse("a rook's two-row move is not passed", p.isLegal(move("e5d6")));
    }

    @Test
    public void promotionGivesAQueenByDefaultElseThePreferredPiece() {
        load(p, FIRST, "8/P3k3/8/8/8/8/1p6/4K3");
        // a7a8 names no piece and becomes a queen, while b2b1 names a knight and becomes one.
        play(p, "a7a8");
        final ChessPieceMove toKnight = ChessPieceMove.of(cell("b2"), cell("b1"), ChessPieceTypeNoColor.KNIGHT);
        assertTrue(p.isLegal(toKnight));
        p.makeMove(toKnight);
        assertEquals(ChessPieceType.WHITE_QUEEN, p.board.pieceAt(cell("a8")));
        assertEquals(ChessPieceType.BLACK_KNIGHT, p.board.pieceAt(cell("b1")));
    }

    @Test
    public void noLegalMoveWithoutCheckIsAStalemateDraw() {
        // Black's king on a8 is not in check but every square is covered by the queen on b6, so it
        // is stalemate.
        load(p, SECOND, "k7/8/1Q6/8/8/8/8/4K3");
        assertEquals(GameResult.DRAW, p.getEndState());
    }

    @Test
    public void bareKingsOrKingAgainstKingAndOneMinorDraw() {
        // Bare kings, or a king with a single knight or bishop against a bare king, are drawn,
        // while one pawn keeps the game going.
        load(p, FIRST, "4k3/8/8/8/8/8/8/4K3");
        assertEquals(GameResult.DRAW, p.getEndState());
        load(p, FIRST, "4k3/8/8/8/8/8/8/4KN2");
        assertEquals(GameResult.DRAW, p.getEndState());
        load(p, FIRST, "4kb2/8/8/8/8/8/8/4K3");
        assertEquals(GameResult.DRAW, p.getEndState());
        load(p, FIRST, "4k3/8/8/8/8/8/4P3/4K3");
        assertEquals(GameResult.IN_PROGRESS, p.getEndState());
    }

    @Test
    public void aThirdRepetitionDraws() {
        p.reset();
        // Knights go out and back twice; the starting position with White to move has appeared
        // twice so far, the start and after move four.
        play(p, "g1f3", "g8f6", "f3g1", "f6g8", "g1f3", "g8f6", "f3g1");
        assertEquals(GameResult.IN_PROGRESS, p.getEndState());
        // After f6g8 the starting position stands a third time, which draws.
        play(p, "f6g8");
        assertEquals(GameResult.DRAW, p.getEndState());
    }
}
