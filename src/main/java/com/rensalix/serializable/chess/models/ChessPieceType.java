package com.rensalix.serializable.chess.models;

import com.rensalix.serializable.side.GameSide;

import engine.game.identity.core.Identifiable;
import app.game.piece.PieceKind;

/**
 * Represents the type of a chess piece. White side pieces precede black side pieces:
 * [0, 5] - white rook, knight, bishop, queen, king, pawn
 * [6, 11] - black rook, knight, bishop, queen, king, pawn
 */
public enum ChessPieceType
        implements PieceKind {

    /**
     * Ids are ordinals, so reordering or inserting constants changes every stored id. White must
     * stay at 0 to 5 and black at 6 to 11.
     */
    WHITE_ROOK, WHITE_KNIGHT, WHITE_BISHOP, WHITE_QUEEN, WHITE_KING, WHITE_PAWN,
    BLACK_ROOK, BLACK_KNIGHT, BLACK_BISHOP, BLACK_QUEEN, BLACK_KING, BLACK_PAWN;

    public final static class Factory
            implements Identifiable.Creator<ChessPieceType> {

        @Override
        public ChessPieceType[] values() {
            return ChessPieceType.CACHED_VALUES;
        }

        @Override
        public ChessPieceType create(int id) {
            // Ids outside 0 to 11 throw ArrayIndexOutOfBoundsException.
            return ChessPieceType.CACHED_VALUES[id];
        }
    }

    /**
     * Cached to avoid cloning the values() array.
     */
    public static final ChessPieceType[] CACHED_VALUES = values();

    @Override
    public int getId() {
        return ordinal();
    }

    /**
     * Returns the side of the player to which the piece belongs to.
     */
    public GameSide getSide() {
        switch (this) {
            case WHITE_ROOK:
            case WHITE_KNIGHT:
            case WHITE_BISHOP:
            case WHITE_QUEEN:
            case WHITE_KING:
            case WHITE_PAWN: {
                return GameSide.FIRST;
            }
            // Every constant not listed above is black.
            default: {
                return GameSide.SECOND;
            }
        }
    }
}
