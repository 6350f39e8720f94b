/*
 * Method-free generic marker that ties a piece kind to a coordinate type and a dimension type over
 * that coordinate.
 */
package game.board;

import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;

import app.game.piece.PieceKind;

public interface Board<TYPE extends PieceKind,
    COORD extends Coordinate, DIM extends DimensionType<COORD>> {
}
