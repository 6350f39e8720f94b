package com.rensalix.serializable.tile;

/**
 * A cell by row and column, both from 0. Row 0 is rank 1 and column 0 is file a.
 */
public final class Cell implements Coordinate {
    public final int row;
    public final int column;

    public Cell(int row, int column) {
        this.row = row;
        this.column = column;
    }

    public static Cell of(int row, int column) {
        return new Cell(row, column);
    }

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return column;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Cell)) {
            return false;
        }
        Cell other = (Cell) obj;
        return row == other.row && column == other.column;
    }

    @Override
    public int hashCode() {
        return row * 31 + column;
    }

    /**
     * Algebraic form: column letter, then row number from 1 ("e2" is row 1, column 4).
     */
    @Override
    public String toString() {
        return "" + (char) ('a' + column) + (row + 1);
    }
}
