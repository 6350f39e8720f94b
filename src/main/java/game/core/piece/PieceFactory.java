package game.core.piece;

import com.rensalix.serializable.side.GameSide;

import app.game.piece.PieceKind;

/**
 * Tells the side a piece belongs to.
 */
public interface PieceFactory<TYPE extends PieceKind> {
    GameSide getSide(PieceKind type);
}
