/*
 * Immutable row and column step that CellUtils.shift adds to a cell; of() is shorthand for the
 * constructor.
 */
package game.core.geometry;

public final class CellOffset {
    public final int rowOffset;
    public final int columnOffset;

    public CellOffset(int rowOffset, int columnOffset) {
        this.rowOffset = rowOffset;
        this.columnOffset = columnOffset;
    }

    public static CellOffset of(int rowOffset, int columnOffset) {
        return new CellOffset(rowOffset, columnOffset);
    }
}
