package chess.scene;

/**
 * Where a cell's lower left corner lies in the board's own coordinates.
 */
public class CellPosition {
    public final float x;
    public final float y;

    public CellPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
