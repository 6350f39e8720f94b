/*
 * Turns short strings into cells, moves and loaded positions so rule tests read like chess
 * notation. Squares and moves are parsed by character position, and a loaded position is first
 * reset and then filled from rows. play asserts each move is legal before making it, and legal
 * lists every legal move in sorted text form.
 */
package chess.rules;

import static org.junit.Assert.assertTrue;

import chess.side.ChessSideResolverProvider;
import com.rensalix.serializable.chess.models.ChessPieceMove;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.tile.Cell;

import java.util.List;
import java.util.stream.Collectors;

/** Test helper: squares as "e2", moves as "e2e4", positions as FEN-like rows from rank 8 down. */
public final class Boards {
    public static Cell cell(String square) {
        // Cell.of takes row then column, so the digit gives the row from 0 and the letter the
        // column: "e2" becomes row 1, column 4.
        return Cell.of(square.charAt(1) - '1', square.charAt(0) - 'a');
    }

    public static ChessPieceMove move(String move) {
        // Only the first four characters are read, so moves built here never carry a promotion
        // piece.
        return ChessPieceMove.of(cell(move.substring(0, 2)), cell(move.substring(2, 4)));
    }

    public static ChessPosition newPosition() {
        return (ChessPosition) new ChessPositionProvider(ChessSideResolverProvider.InstanceHolder.instance).get();
    }

    /** Rows separated by '/', a digit n standing for n empty cells. */
    public static void load(ChessPosition position, GameSide toMove, String rows) {
        // Reset comes first so any state the rows do not describe starts from its reset values;
        // the rows then overwrite the board.
        position.reset();
        // Each digit becomes that many dots, so "4k3" turns into "....k...", a full row of eight
        // cells.
        for (int n = 8; n > 0; n--) {
            rows = rows.replace(String.valueOf(n), ".".repeat(n));
        }
        position.loadFromRows(List.of(rows.split("/")));
        // Set after loading so it overrides whatever side loadFromRows leaves.
        position.sideToMove = toMove;
    }

    public static void play(ChessPosition position, String... moves) {
        for (String m : moves) {
            // Legality is asserted first, since the test must fail on a bad move rather than have
            // makeMove apply it.
            assertTrue(m, position.isLegal(move(m)));
            position.makeMove(move(m));
        }
    }

    /** Legal moves as sorted "e2e4" strings. */
    public static List<String> legal(ChessPosition position) {
        // Joins the two cells' string forms, which the tests compare with square names such as
        // "e2e4".
        return position.getLegalMoves().stream().map(m -> m.getFromCell() + "" + m.getToCell()).sorted()
                .collect(Collectors.toList());
    }
}
