/*
 * Maps a piece kind to its side by enum ordinal.
 */
package chess.side;

import com.rensalix.serializable.chess.models.ChessPieceType;
import com.rensalix.serializable.side.GameSide;
import game.core.piece.PieceFactory;
import app.game.piece.PieceKind;

public class ChessSideResolver implements PieceFactory {

    @Override
    public GameSide getSide(PieceKind type) {
        // The first six piece types belong to the first side
        switch (((ChessPieceType)type).ordinal()) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                return GameSide.FIRST;
            default:
                return GameSide.SECOND;
        }
    }
}
