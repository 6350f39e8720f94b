package game.core.geometry;

/**
 * One step along a line; UP is toward higher rows, RIGHT toward higher columns.
 */
public enum Direction {
    UP(CellOffset.of(1, 0)),
    RIGHT(CellOffset.of(0, 1)),
    UP_RIGHT(CellOffset.of(1, 1)),
    UP_LEFT(CellOffset.of(1, -1));

    public final CellOffset offset;

    Direction(CellOffset offset) {
        this.offset = offset;
    }
}
