package chess.move;

import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;

import app.game.piece.PieceKind;
import chess.animation.Animation;

/**
 * Makes the animations that show pieces, known by id, moving, captured, removed and promoted.
 */
public interface MoveFactoryProvider<TYPE extends PieceKind, COORD extends Coordinate, DIM extends DimensionType<COORD>> {

    Animation moveAnimation(int id, COORD cell);

    Animation captureAnimation(int id);

    Animation removeAnimation(int id);

    Animation promoteAnimation(int id, TYPE type);
}
