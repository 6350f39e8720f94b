/*
 * Flat int grid sized rows times columns of a dimension, with copying, filling and bulk overwrite.
 */
package game.grid;

import com.rensalix.serializable.tile.Dimension;

import java.util.Arrays;

/**
 * One int per cell of a dimension, row-major.
 */
public final class PieceIndexArray {
    public final Dimension dimension;
    public final int[] values;

    public PieceIndexArray(Dimension dimension) {
        this.dimension = dimension;
        this.values = new int[dimension.getNumberOfRows() * dimension.getNumberOfColumns()];
    }

    public PieceIndexArray(PieceIndexArray other) {
        this.dimension = other.dimension;
        // clone gives this copy its own array, so later writes to either object do not reach the
        // other.
        this.values = other.values.clone();
    }

    public void fill(int value) {
        Arrays.fill(values, value);
    }

    public void copyFrom(PieceIndexArray other) {
        // Copies this array's length from other, so other must be at least as long, as it is when
        // both share a dimension.
        System.arraycopy(other.values, 0, values, 0, values.length);
    }
}
