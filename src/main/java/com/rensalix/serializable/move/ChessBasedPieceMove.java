package com.rensalix.serializable.move;

import com.rensalix.serializable.tile.Cell;

/**
 * A move from one cell to another.
 */
public interface ChessBasedPieceMove extends PieceMove {
    Cell getFromCell();

    Cell getToCell();
}
