/*
 * Checks that the board adapter, built through its provider from a position provider and the
 * shared side resolver, turns a from cell and a to cell into a move equal to the one
 * ChessPieceMove.of builds from the same two cells.
 */
package chess.adapter;

import static chess.rules.Boards.*;
import static org.junit.Assert.*;

import chess.rules.ChessPositionProvider;
import chess.side.ChessSideResolverProvider;
import com.rensalix.serializable.chess.models.ChessPieceMove;

import org.junit.Test;

public class ChessBoardAdapterTest {
    @Test
    public void createsTheMoveFromTwoCells() {
        final ChessBoardAdapter adapter = (ChessBoardAdapter) new ChessBoardAdapterProvider(
                new ChessPositionProvider(ChessSideResolverProvider.InstanceHolder.instance)).get();
        // The cells come from the square-name helper, so "e2" to "e4" is the opening double pawn
        // step.
        assertEquals(ChessPieceMove.of(cell("e2"), cell("e4")), adapter.createMove(cell("e2"), cell("e4")));
    }
}
