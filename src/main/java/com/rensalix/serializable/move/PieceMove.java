package com.rensalix.serializable.move;

/**
 * Marker for a move of a game.
 */
public interface PieceMove {
}
