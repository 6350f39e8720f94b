package com.boardgame.codec;

import com.rensalix.serializable.move.PieceMove;

/**
 * Reads a move from bytes.
 */
public abstract class MoveDecoder {
    public abstract PieceMove decode(byte[] data, int startIndex);
}
