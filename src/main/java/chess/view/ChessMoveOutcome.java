/*
 * Turns the piece delta of one move into the outcome that a move highlighter animates, checking
 * the delta's shape on the way. The constructor throws IllegalArgumentException when more than two
 * pieces moved, any piece was added, or more than one piece was removed or changed type. The one
 * removed id and the one type change become nullable fields.
 */
package chess.view;

import com.google.common.base.Preconditions;
import com.rensalix.serializable.chess.models.ChessPieceType;
import com.rensalix.serializable.tile.Cell;

import game.board.delta.PieceDelta;
import chess.piece.PieceMoveEntry;

import java.util.List;

public class ChessMoveOutcome implements MoveOutcome<ChessPieceType> {

  public final List<PieceMoveEntry<ChessPieceType, Cell>> movedPieces;
  public final Integer capturedPiece;
  public final PieceMoveEntry<ChessPieceType, Cell> promotedPiece;

  public ChessMoveOutcome(PieceDelta<ChessPieceType, Cell> delta) {
    Preconditions.checkArgument(delta.movedPieces.size() <= 2, "There could be at most 2 pieces moved (when castling)");
    Preconditions.checkArgument(delta.newPieces.isEmpty(), "No new piece is expected");

    // The delta's own list is kept, not a copy.
    this.movedPieces = delta.movedPieces;

    List<Integer> capturedPieces = delta.removedPieceIds;
    Preconditions.checkArgument(capturedPieces.size() <= 1, "There could be at most one captured piece.");
    // Example: removed ids [7] give capturedPiece 7 and hasCapture true; an empty list gives null
    // and false.
    this.capturedPiece = capturedPieces.isEmpty() ? null : capturedPieces.get(0);

    List<PieceMoveEntry<ChessPieceType, Cell>> promotedPieces = delta.typeChangedPieces;
    Preconditions.checkArgument(promotedPieces.size() <= 1, "There could be at most one promoted piece.");
    // A promotion shows up as a type change, and null here makes hasPromotion false.
    this.promotedPiece = promotedPieces.isEmpty() ? null : promotedPieces.get(0);
  }

  @Override
  public Integer getCapturedPiece() {
    return capturedPiece;
  }

  @Override
  public List<PieceMoveEntry<ChessPieceType, Cell>> getMovedPieces() {
    return movedPieces;
  }

  @Override
  public boolean hasPromotion() {
    return promotedPiece != null;
  }

  @Override
  public PieceMoveEntry<ChessPieceType, Cell> getPromotedPiece() {
    return promotedPiece;
  }

  @Override
  public boolean hasCapture() {
    return capturedPiece != null;
  }

}
