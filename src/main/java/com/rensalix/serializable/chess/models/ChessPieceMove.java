/*
 * Holds one chess move as an immutable value: the source cell, the target cell and the piece a
 * pawn becomes if the move promotes. The constructor rejects king and pawn as promotions, and the
 * two of() factories wrap it, with the two-cell form choosing a queen. Equality and hashing cover
 * all three fields, so moves that differ only by promotion are distinct, and toString prints only
 * the two cells.
 */
package com.rensalix.serializable.chess.models;

import com.google.common.base.Preconditions;
import com.google.common.base.Objects;
import com.google.common.base.MoreObjects;
import com.rensalix.serializable.move.ChessBasedPieceMove;
import com.rensalix.serializable.tile.Cell;


import java.util.Arrays;

/**
 * Represents a chess move from a starting square to a destination square.
 */
public class ChessPieceMove
        implements ChessBasedPieceMove {

    public final Cell fromCell;
    public final Cell toCell;
    /**
     * Used only when the move promotes a pawn, and it may be null, since null passes the
     * constructor's check.
     */
    public final ChessPieceTypeNoColor preferredPromotion;

    /**
     * Wraps a chess movement.
     * @param fromCell the starting chess square.
     * @param toCell the destination chess square.
     * @param preferredPromotion the promotion to execute if the move promotes a pawn.
     */
    public ChessPieceMove(Cell fromCell, Cell toCell, ChessPieceTypeNoColor preferredPromotion) {
        // Throws IllegalArgumentException for KING or PAWN; any other value, null included, is
        // accepted.
        Preconditions.checkArgument(preferredPromotion != ChessPieceTypeNoColor.KING && preferredPromotion != ChessPieceTypeNoColor.PAWN);
        this.fromCell = fromCell;
        this.toCell = toCell;
        this.preferredPromotion = preferredPromotion;
    }

    /**
     * Queen is the default promotion, so of(a, b) equals of(a, b, QUEEN) but not of(a, b, KNIGHT).
     */
    public static ChessPieceMove of(Cell fromCell, Cell toCell) {
        return new ChessPieceMove(fromCell, toCell, ChessPieceTypeNoColor.QUEEN);
    }

    public static ChessPieceMove of(Cell fromCell, Cell toCell, ChessPieceTypeNoColor preferredPromotion) {
        return new ChessPieceMove(fromCell, toCell, preferredPromotion);
    }

    @Override
    public Cell getToCell() {
        return toCell;
    }

    @Override
    public Cell getFromCell() {
        return fromCell;
    }

    public ChessPieceTypeNoColor getPreferredPromotion() {
        return preferredPromotion;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal moves always get equal hash
        // codes.
        return Arrays.hashCode(new Object[]{fromCell, toCell, preferredPromotion});
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Compares exact classes, so an instance of a subclass never equals a plain
        // ChessPieceMove.
        if (obj == null || (ChessPieceMove.class != obj.getClass())) {
            return false;
        }

        ChessPieceMove other = (ChessPieceMove) obj;
        // Enum constants are singletons, so == is enough for the promotion and also handles null.
        return Objects.equal(fromCell, other.fromCell)
                && Objects.equal(toCell, other.toCell)
                && preferredPromotion == other.preferredPromotion;
    }

    @Override
    public String toString() {
        // The promotion is left out, so moves that differ only by promotion print the same text.
        MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this);
        helper.add("fromCell", fromCell);
        helper.add("toCell", toCell);
        return helper.toString();
    }
}
