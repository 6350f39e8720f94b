package app.game.piece;

/**
 * A kind of piece, known by its id.
 */
public interface PieceKind {
    int getId();
}
