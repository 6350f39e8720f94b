/*
 * Exposes a game's board state, typed by its piece kind, coordinate and dimension.
 */
package app.game.ui;

import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;

import app.game.piece.PieceKind;
import game.board.Board;

/**
 * Gives access to a board.
 */
public interface BoardHolder<TYPE extends PieceKind, COORD extends Coordinate, DIM extends DimensionType<COORD>> {
    Board<TYPE, COORD, DIM> getBoardState();
}
