package com.rensalix.serializable.state;

import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;

/**
 * The saved state of a two-player board game.
 */
public interface TwoPlayerBoardGameState<C extends Coordinate, D extends DimensionType<C>, M extends PieceMove> {
}
