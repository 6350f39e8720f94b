/*
 * Narrows Board to Cell coordinates and Dimension sizes and adds no methods.
 */
package game.board;

import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

import app.game.piece.PieceKind;

@SuppressWarnings("unused")
public interface CellBoard<TYPE extends PieceKind>
    extends Board<TYPE, Cell, Dimension> {
}
