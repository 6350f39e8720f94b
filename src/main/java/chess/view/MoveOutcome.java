/*
 * Describes what a move changed, for presentation: the moved pieces with their cells, an optional
 * captured piece id and an optional promoted piece.
 */
package chess.view;

import com.rensalix.serializable.tile.Cell;

import app.game.piece.PieceKind;
import chess.piece.PieceMoveEntry;

import java.util.List;

public interface MoveOutcome<TYPE extends PieceKind> extends Outcome {

  Integer getCapturedPiece();

  List<PieceMoveEntry<TYPE, Cell>> getMovedPieces();

  boolean hasPromotion();

  PieceMoveEntry<TYPE, Cell> getPromotedPiece();

  boolean hasCapture();

}
