/*
 * Static helpers for cell arithmetic: flattening a cell to an array index and moving a cell by an
 * offset.
 */
package game.core.cell;

import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

import game.core.geometry.CellOffset;

public final class CellUtils {

    /**
     * Row-major index of the cell.
     */
    public static int toIndex(Cell cell, Dimension dimension) {
        // Example: on an 8-column board, row 1 column 4 gives 1 * 8 + 4 = 12.
        return cell.getRow() * dimension.getNumberOfColumns() + cell.getColumn();
    }

    public static Cell shift(CellOffset offset, Cell cell) {
        return Cell.of(cell.getRow() + offset.rowOffset, cell.getColumn() + offset.columnOffset);
    }
}
