package chess.piece;

import com.rensalix.serializable.tile.Coordinate;

import app.game.piece.PieceKind;

/**
 * A piece by id, with its type and the cell it stands on.
 */
public class PieceMoveEntry<TYPE extends PieceKind, COORD extends Coordinate> {
    public final COORD cell;
    public final TYPE type;
    public final int id;

    public PieceMoveEntry(COORD cell, TYPE type, int id) {
        this.cell = cell;
        this.type = type;
        this.id = id;
    }

    @Override
    public String toString() {
        return id + ":" + type + "@" + cell;
    }
}
