/*
 * Adapts a chess variant to the board input interface: the highlighted cell comes from the
 * variant, and moves are built from a source and target cell.
 */
package chess.adapter;

import chess.rules.ChessVariant;
import com.rensalix.serializable.chess.models.ChessPieceMove;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.tile.Cell;
import game.input.BoardAdapter;

public class ChessBoardAdapter implements BoardAdapter {
    public final ChessVariant variant;

    public ChessBoardAdapter(ChessVariant variant) {
        this.variant = variant;
    }

    @Override
    public Cell getHighlightedCell() {
        return variant.getOnlyMovableCell();
    }

    @Override
    public  boolean isEnabled() {
        // Input through this adapter is always reported as disabled.
        return false;
    }

    @Override
    public PieceMove createMove(Cell from, Cell to) {
        return ChessPieceMove.of(from,to);
    }
}
