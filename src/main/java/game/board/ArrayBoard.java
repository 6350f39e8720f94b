/*
 * Keeps a board as two flat int arrays of the same dimension, primary and secondary. Each slot
 * holds a piece index, or -1 for an empty cell. Every read turns a Cell into a flat slot with
 * CellUtils.toIndex. pieceAt and isEmpty read primary, indexAt reads secondary, and movePiece
 * writes both arrays so they stay in step. copy builds a new board around new PieceIndexArrays
 * made from both arrays, shares the factory and carries the version over.
 */
package game.board;

import com.google.common.base.Preconditions;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.Dimension;

import engine.game.identity.core.Identifiable;
import game.grid.PieceIndexArray;
import app.game.piece.PieceKind;
import game.core.cell.CellUtils;

public final class ArrayBoard<TYPE extends PieceKind> implements Board, CellBoard {
    /**
     * Passed unchanged into copies; no method of this class changes it after construction.
     */
    public int version = 0;
    public final Identifiable.Creator pieceFactory;
    public final PieceIndexArray primary;
    public final PieceIndexArray secondary;

    public ArrayBoard(Identifiable.Creator pieceFactory, Dimension dim) {
        this.pieceFactory = pieceFactory;
        // -1 marks an empty cell
        this.primary = new PieceIndexArray(dim);
        this.primary.fill(-1);
        this.secondary = new PieceIndexArray(dim);
        this.secondary.fill(-1);
    }

    public ArrayBoard copy() {
        return new ArrayBoard(
                new PieceIndexArray(this.primary),
                new PieceIndexArray(this.secondary),
                this.pieceFactory,
                this.version);
    }

    @SuppressWarnings("unused")
    public int indexAt(Coordinate coordinate) {
        // The Coordinate is cast to Cell, so any other Coordinate type throws ClassCastException;
        // the raw secondary value is returned, -1 when the cell is empty.
        return this.secondary.values[
            CellUtils.toIndex((Cell) coordinate, this.secondary.dimension)];
    }

    @SuppressWarnings("unused")
    public PieceKind pieceAt(Cell cell) {
        int index = this.primary.values[
            CellUtils.toIndex(cell, this.primary.dimension)];
        // A stored -1 yields null without asking the factory; any other index is handed to
        // pieceFactory.create and the result is cast to PieceKind.
        return index == -1 ? null : (PieceKind) this.pieceFactory.create(index);
    }

    @SuppressWarnings("unused")
    public boolean isEmpty(Cell coord) {
        return this.primary.values[
            CellUtils.toIndex(coord, this.primary.dimension)] == -1;
    }

    @SuppressWarnings("unused")
    public void movePiece(Cell sCoord, Cell tCoord) {
        // Only primary is checked; an empty source throws IllegalArgumentException before any
        // write, so the board is left as it was.
        Preconditions.checkArgument(!isEmpty(sCoord));
        PieceIndexArray array = this.primary;
        array.values[CellUtils.toIndex(tCoord, array.dimension)] =
                array.values[CellUtils.toIndex(sCoord, array.dimension)];
        array = this.secondary;
        array.values[CellUtils.toIndex(tCoord, array.dimension)] =
                array.values[CellUtils.toIndex(sCoord, array.dimension)];
        // Source slots are cleared only after both target writes, because clearing them first
        // would copy -1 into the target.
        array = this.primary;
        array.values[CellUtils.toIndex(sCoord, array.dimension)] = -1;
        array = this.secondary;
        array.values[CellUtils.toIndex(sCoord, array.dimension)] = -1;
    }

    /**
     * Stores the given arrays directly and does not fill them, so whatever they already hold
     * stands.
     */
    public ArrayBoard(PieceIndexArray current, PieceIndexArray secondary,
               Identifiable.Creator factory, int version) {
        this.primary = current;
        this.secondary = secondary;
        this.pieceFactory = factory;
        this.version = version;

    }
}
