package game.board.delta;

import com.rensalix.serializable.tile.Coordinate;

import e.f.b.c.d.n.v.f_2;
import e.f.c.a.g_2;
import game.piece.PieceKind;
import game.piece.PieceMoveEntry;

import java.util.List;

/**
 * Describes the changes between two board states as four lists: added, moved, removed and retyped
 * pieces.
 */
public class PieceDelta<TYPE extends PieceKind,
        COORD extends Coordinate> {

    public final List<PieceMoveEntry<TYPE, COORD>> newPieces;
    public final List<PieceMoveEntry<TYPE, COORD>> movedPieces;
    /**
     * Removed pieces are identified only by id, with no kind or coordinate.
     */
    public final List<Integer> removedPieceIds;
    public final List<PieceMoveEntry<TYPE, COORD>> typeChangedPieces;

    public PieceDelta(List<PieceMoveEntry<TYPE, COORD>> newPieces,
                      List<PieceMoveEntry<TYPE, COORD>> movedPieces,
                      List<Integer> removedPieceIds, List<PieceMoveEntry<TYPE, COORD>> typeChangedPieces)    {

        this.newPieces = newPieces;
        this.movedPieces = movedPieces;
        this.removedPieceIds = removedPieceIds;
        this.typeChangedPieces = typeChangedPieces;
    }

    /**
     * The text form lists the four fields by name, in declaration order.
     */
    public String toString() {
        g_2 helper = f_2.n1(this);
        helper.e("newPieces", this.newPieces);
        helper.e("movedPieces", this.movedPieces);
        helper.e("removedPieceIds", this.removedPieceIds);
        helper.e("typeChangedPieces", this.typeChangedPieces);
        return helper.toString();
    }
}
