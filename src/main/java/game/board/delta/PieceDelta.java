/*
 * Groups the piece changes between two board states into four lists: added, moved and retyped
 * pieces as move entries, and removed pieces by integer id. The lists are kept as given, with no
 * copy or null check, so later changes to those lists show in the delta. toString prints all four
 * through Guava's ToStringHelper in the order they are added.
 */
package game.board.delta;

import com.google.common.base.MoreObjects;
import com.rensalix.serializable.tile.Coordinate;

import app.game.piece.PieceKind;
import chess.piece.PieceMoveEntry;

import java.util.List;

public class PieceDelta<TYPE extends PieceKind,
        COORD extends Coordinate> {

    public final List<PieceMoveEntry<TYPE, COORD>> newPieces;
    public final List<PieceMoveEntry<TYPE, COORD>> movedPieces;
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

    public String toString() {
        MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this);
        helper.add("newPieces", this.newPieces);
        helper.add("movedPieces", this.movedPieces);
        helper.add("removedPieceIds", this.removedPieceIds);
        helper.add("typeChangedPieces", this.typeChangedPieces);
        return helper.toString();
    }
}
