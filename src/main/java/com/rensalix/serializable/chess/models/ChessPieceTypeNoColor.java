/*
 * Converts between the twelve colored piece types and the six color-free kinds. from() drops the
 * color by pairing each white constant with its black twin, and to() adds a color back based on
 * the side. A round trip keeps the piece, so from(BLACK_KNIGHT).to(GameSide.SECOND) gives
 * BLACK_KNIGHT again.
 */
package com.rensalix.serializable.chess.models;

import com.rensalix.serializable.side.GameSide;

/**
 * Represents a chess piece type without color.
 */
public enum ChessPieceTypeNoColor {

    /**
     * This order matches each side's order in ChessPieceType, so from(t).ordinal() equals
     * t.ordinal() % 6; for example, BLACK_QUEEN is 9 and 9 % 6 = 3 is QUEEN.
     */
    ROOK, KNIGHT, BISHOP, QUEEN, KING, PAWN;

    /**
     * @param type the type of the piece to construct without color.
     * @return the no-color piece type to represent the given piece type.
     */
    public static ChessPieceTypeNoColor from(ChessPieceType type) {
        // Switching on a null type throws NullPointerException; the default branch is reached by
        // no current constant.
        switch (type) {
            case WHITE_ROOK:
            case BLACK_ROOK:
                return ROOK;
            case WHITE_KNIGHT:
            case BLACK_KNIGHT:
                return KNIGHT;
            case WHITE_BISHOP:
            case BLACK_BISHOP:
                return BISHOP;
            case WHITE_QUEEN:
            case BLACK_QUEEN:
                return QUEEN;
            case WHITE_KING:
            case BLACK_KING:
                return KING;
            case WHITE_PAWN:
            case BLACK_PAWN:
                return PAWN;
            // Returns null only if ChessPieceType gains a constant that this switch does not list.
            default: {
                return null;
            }
        }
    }

    /**
     * Cached to avoid cloning the values() array.
     */
    public static final ChessPieceTypeNoColor[] CACHED_VALUES = values();

    /**
     * Only GameSide.FIRST selects white; every other side, null included, selects black, so
     * QUEEN.to(GameSide.SECOND) gives BLACK_QUEEN.
     */
    public ChessPieceType to(GameSide side) {
        switch (this) {
            case ROOK: {
                return side == GameSide.FIRST ? ChessPieceType.WHITE_ROOK : ChessPieceType.BLACK_ROOK;
            }
            case KNIGHT: {
                return side == GameSide.FIRST ? ChessPieceType.WHITE_KNIGHT : ChessPieceType.BLACK_KNIGHT;
            }
            case BISHOP: {
                return side == GameSide.FIRST ? ChessPieceType.WHITE_BISHOP : ChessPieceType.BLACK_BISHOP;
            }
            case QUEEN: {
                return side == GameSide.FIRST ? ChessPieceType.WHITE_QUEEN : ChessPieceType.BLACK_QUEEN;
            }
            case KING: {
                return side == GameSide.FIRST ? ChessPieceType.WHITE_KING : ChessPieceType.BLACK_KING;
            }
            case PAWN: {
                return side == GameSide.FIRST ? ChessPieceType.WHITE_PAWN : ChessPieceType.BLACK_PAWN;
            }
            default: {
                return null;
            }
        }
    }
}
