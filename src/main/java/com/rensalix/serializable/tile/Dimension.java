/*
 * Describes a rectangular board size and lists its cells; equality and hash depend only on rows
 * and columns.
 */
package com.rensalix.serializable.tile;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Rows by columns; iterates its cells row by row.
 */
public final class Dimension implements DimensionType<Cell> {
    public final int rows;
    public final int columns;

    public Dimension(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
    }

    public static Dimension of(int rows, int columns) {
        return new Dimension(rows, columns);
    }

    public int getNumberOfRows() {
        return rows;
    }

    public int getNumberOfColumns() {
        return columns;
    }

    /**
     * Rows must be 0 to rows-1 and columns 0 to columns-1; on 8x8, row 8 or column -1 is out.
     */
    public boolean isValid(Cell cell) {
        return cell.getRow() >= 0 && cell.getRow() < rows && cell.getColumn() >= 0 && cell.getColumn() < columns;
    }

    @Override
    public Iterator<Cell> iterator() {
        // Each call builds a fresh list in row-major order: on 2x3 the cells come (0,0), (0,1),
        // (0,2), (1,0) and so on. BoardRenderer relies on this order to match square images by
        // index.
        List<Cell> cells = new ArrayList<>(rows * columns);
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < columns; column++) {
                cells.add(Cell.of(row, column));
            }
        }
        return cells.iterator();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Dimension && ((Dimension) obj).rows == rows && ((Dimension) obj).columns == columns;
    }

    @Override
    public int hashCode() {
        // Agrees with equals; different sizes can still collide, as 2x31 and 3x0 both give 93.
        return rows * 31 + columns;
    }

    @Override
    public String toString() {
        return rows + "x" + columns;
    }
}
