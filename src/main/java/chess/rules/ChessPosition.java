/*
 * Holds an 8x8 chess game on an ArrayBoard, checks whether moves are legal, applies them and
 * decides when the game ends. isLegal first tests a move against the piece movement rules, using
 * attacks, isOnLine and isClearRay. It then plays the move as a pretend move through performMove,
 * restores the board, and rejects the move if the mover's king is left attacked. Real moves go
 * through makeMove to performMove, which updates history, castling rights, the turn and cellCache,
 * then calls recordPosition. recordPosition feeds positionCounts, whose repetition flag
 * getEndState consults after checkmate, stalemate and material tests.
 */
package chess.rules;

import com.google.common.collect.Iterables;
import com.google.common.collect.ImmutableList;
import com.google.common.base.Preconditions;
import com.google.common.base.Objects;
import com.rensalix.serializable.chess.models.ChessPieceMove;
import com.rensalix.serializable.chess.models.ChessPieceType;
import com.rensalix.serializable.chess.models.ChessPieceTypeNoColor;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

import game.board.ArrayBoard;
import game.core.cell.CellUtils;
import game.controller.AbstractGameController;
import game.core.geometry.CellOffset;
import game.core.geometry.Direction;
import game.core.material.MaterialBalance;
import game.core.piece.PieceFactory;
import app.game.result.GameResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChessPosition extends AbstractGameController<ChessPieceType, ChessPieceMove> implements ChessVariant {

  /**
   * Every loop over SIZE visits all cells in one fixed order, and that order sets both the piece
   * index order in loadFromRows and the character order of the recordPosition key.
   */
  public static final Dimension SIZE = Dimension.of(8, 8);

  /**
   * Maps each position key built by recordPosition to how often it has been reached; reset clears
   * it and the copy constructor duplicates its entries.
   */
  public final Map<String, Integer> positionCounts;
  /**
   * Lookup from the piece index stored in board.secondary to the cell that piece occupies; only
   * real moves in performMove refresh it.
   */
  public final Cell[] cellCache;

  public GameSide sideToMove;
  /**
   * Set once any key reaches three occurrences and stays true until reset, so getEndState keeps
   * reporting a draw after that.
   */
  public boolean isThreeFoldRepetition = false;
  /**
   * Castling rights not yet lost; performMove clears them when the king or the matching corner
   * rook moves.
   */
  public boolean whiteKingsideCastle = true;
  public boolean whiteQueensideCastle = true;
  public boolean blackKingsideCastle = true;
  public boolean blackQueensideCastle = true;

  /**
   * Sets white (FIRST) to move and empty counts but places no pieces itself; reset or loadFromRows
   * must lay out a position before play.
   */
  public ChessPosition(final PieceFactory<ChessPieceType> pieceFactory) {
    super(pieceFactory, new ArrayBoard<>(new ChessPieceType.Factory(), SIZE), new ArrayList<>());
    sideToMove = GameSide.FIRST;
    positionCounts = new HashMap<>();
    // One slot per possible piece index; at most one piece fits on each of the 64 cells, so
    // board.version never exceeds 64.
    cellCache = new Cell[64];
  }

  /** Returns true when the side to move has no legal move from any cell. */
  public final boolean hasNoLegalMove() {
    for (final Cell cell : SIZE) {
      if (hasLegalMoveFrom(cell)) {
        return false;
      }
    }
    // Reached only after every cell has been scanned without finding a legal move.
    return true;
  }

  /**
   * Replaces the board with pieces parsed from eight strings, uppercase letters for white and
   * lowercase for black; any other character leaves the cell empty. Only the first string's length
   * is checked, and side to move and castling flags are left unchanged.
   */
  public final void loadFromRows(final List<String> rows) {
    Preconditions.checkArgument(rows.size() == SIZE.getNumberOfRows());
    Preconditions.checkArgument(rows.get(0).length() == SIZE.getNumberOfColumns());

    // clear the board
    board.version = 0;
    // -1 marks an empty cell in both layers: primary holds the piece type id, secondary the piece
    // index.
    board.primary.fill(-1);
    board.secondary.fill(-1);
    for (final Cell cell : SIZE) {
      // Reverses the row order: for cell row 0 this reads rows.get(7), so a last string of
      // "RNBQKBNR" lands on row 0.
      final char piece =
          rows.get(SIZE.getNumberOfRows() - 1 - cell.getRow()).charAt(cell.getColumn());
      final ChessPieceType actualPiece;
      switch (piece) {
        case 'K':
          actualPiece = ChessPieceType.WHITE_KING;
          break;
        case 'Q':
          actualPiece = ChessPieceType.WHITE_QUEEN;
          break;
        case 'R':
          actualPiece = ChessPieceType.WHITE_ROOK;
          break;
        case 'k':
          actualPiece = ChessPieceType.BLACK_KING;
          break;
        case 'q':
          actualPiece = ChessPieceType.BLACK_QUEEN;
          break;
        case 'r':
          actualPiece = ChessPieceType.BLACK_ROOK;
          break;
        case 'N':
          actualPiece = ChessPieceType.WHITE_KNIGHT;
          break;
        case 'B':
          actualPiece = ChessPieceType.WHITE_BISHOP;
          break;
        case 'P':
          actualPiece = ChessPieceType.WHITE_PAWN;
          break;
        case 'n':
          actualPiece = ChessPieceType.BLACK_KNIGHT;
          break;
        case 'b':
          actualPiece = ChessPieceType.BLACK_BISHOP;
          break;
        case 'p':
          actualPiece = ChessPieceType.BLACK_PAWN;
          break;
        default:
          actualPiece = null;
          break;
      }
      if (actualPiece != null) {
        // place the piece and give it the next piece index
        Preconditions.checkArgument(board.isEmpty(cell));
        board.primary.values[CellUtils.toIndex(cell, board.primary.dimension)] = actualPiece.getId();
        // Indexes count up from 0 in SIZE order, so a full set of 32 pieces gets indexes 0 to 31
        // and leaves board.version at 32.
        board.secondary.values[CellUtils.toIndex(cell, board.secondary.dimension)] =
            board.version;
        board.version++;
      }
    }
  }

  /** Builds a key of the current position and counts how often it occurred. */
  public final void recordPosition() {
    // The key has 70 characters: one per cell in SIZE order ('.' when empty), then bits for white
    // to move and the four castling rights, then a bit for a two-row straight pawn push as the
    // last move.
    final StringBuilder sb = new StringBuilder();
    for (final Cell cell : SIZE) {
      final ChessPieceType piece = (ChessPieceType) board.pieceAt(cell);
      final String pieceStr;
      if (piece == null) {
        pieceStr = ".";
      } else {
        switch (piece) {
          case WHITE_KING:
            pieceStr = "K";
            break;
          case WHITE_QUEEN:
            pieceStr = "Q";
            break;
          case WHITE_ROOK:
            pieceStr = "R";
            break;
          case BLACK_KING:
            pieceStr = "k";
            break;
          case BLACK_QUEEN:
            pieceStr = "q";
            break;
          case BLACK_ROOK:
            pieceStr = "r";
            break;
          case WHITE_KNIGHT:
            pieceStr = "N";
            break;
          case WHITE_BISHOP:
            pieceStr = "B";
            break;
          case WHITE_PAWN:
            pieceStr = "P";
            break;
          case BLACK_KNIGHT:
            pieceStr = "n";
            break;
          case BLACK_BISHOP:
            pieceStr = "b";
            break;
          case BLACK_PAWN:
            pieceStr = "p";
            break;
          default:
            pieceStr = null;
            break;
        }
      }
      sb.append(pieceStr);
    }
    // performMove has already flipped sideToMove before calling this, so the bit describes the
    // side about to move.
    sb.append(toBit(sideToMove == GameSide.FIRST))
        .append(toBit(whiteKingsideCastle))
        .append(toBit(whiteQueensideCastle))
        .append(toBit(blackKingsideCastle))
        .append(toBit(blackQueensideCastle));

    final ChessPieceMove lastMove = (ChessPieceMove) Iterables.getLast(moves, null);
    final boolean hadLastPawnMove;
    if (lastMove != null) {
      // Runs after the move was applied, so the to-cell holds the piece that just moved. A pawn
      // going from row 1 to row 3 in the same column gives 1; any other move or an empty history
      // gives 0.
      final ChessPieceType startingPiece = (ChessPieceType) board.pieceAt(lastMove.getToCell());
      hadLastPawnMove =
          (startingPiece != null
              && ChessPieceTypeNoColor.from(startingPiece) == ChessPieceTypeNoColor.PAWN
              && lastMove.getToCell().getColumn() == lastMove.getFromCell().getColumn()
              && Math.abs(lastMove.getToCell().getRow() - lastMove.getFromCell().getRow()) == 2);
    }
    else {
      hadLastPawnMove = false;
    }
    sb.append(toBit(hadLastPawnMove));
    final String position = sb.toString();
    final Integer count = positionCounts.get(position);
    final int newCount = count == null ? 1 : (count + 1);
    positionCounts.put(position, newCount);
    // The count includes the start position recorded by reset, so returning to it twice more is
    // enough to set the flag.
    if (newCount >= 3) {
      isThreeFoldRepetition = true;
    }
  }

  /**
   * Encodes one flag as a single character of the position key.
   */
  public final String toBit(final boolean isYes) {
    return isYes ? "1" : "0";
  }

  @Override
  public GameSide getSide() {
    return sideToMove;
  }

  @Override
  public ChessVariant copy() {
    // The copy gets its own move list, counts map and cache array, so moves made on it do not add
    // to this position's history or counts.
    return new ChessPosition(this);
  }

  @Override
  public GameResult getEndState() {
    // Tests run in a fixed order: no legal move while in check is a win for the opponent, no legal
    // move without check is a draw, then too little material, then repetition. Each hasNoLegalMove
    // call scans the whole board.
    if (isInCheck(sideToMove) && hasNoLegalMove()) {
      return GameResult.win(sideToMove.opponent());
    }
    if (!isInCheck(sideToMove) && hasNoLegalMove()) {
      return GameResult.DRAW;
    }
    final MaterialBalance sideOneMaterial = evaluateMaterial(GameSide.FIRST);
    final MaterialBalance sideTwoMaterial = evaluateMaterial(GameSide.SECOND);
    // Draws when both sides have only a king, or one side has only a king and the other meets the
    // second flag evaluateMaterial builds, such as king and a single bishop or knight.
    if ((sideOneMaterial.bareKing && sideTwoMaterial.bareKing)
        || (sideOneMaterial.bareKing && sideTwoMaterial.insufficientMaterial)
        || (sideTwoMaterial.bareKing && sideOneMaterial.insufficientMaterial)) {
      return GameResult.DRAW;
    }
    if (isThreeFoldRepetition) {
      return GameResult.DRAW;
    }
    return GameResult.IN_PROGRESS;
  }

  @Override
  public boolean isLegal(final ChessPieceMove move) {
    final ChessPieceType movingPiece = (ChessPieceType) board.pieceAt(move.getFromCell());
    boolean isMoveLogicSound = false;

    if (movingPiece != null && movingPiece.getSide() == sideToMove) {
      final ChessPieceType targetPiece = (ChessPieceType) board.pieceAt(move.getToCell());
      if (targetPiece == null || targetPiece.getSide() != sideToMove) {
        final ChessPieceTypeNoColor piece = ChessPieceTypeNoColor.from(movingPiece);
        // Non-pawn pieces, kings included, try their attack pattern first; a king move that fails
        // it, such as a two-column step, falls through to the castling branch.
        if (piece != ChessPieceTypeNoColor.PAWN
            && attacks(move.getFromCell(), move.getToCell())) {
          isMoveLogicSound = true;
        } else if (piece == ChessPieceTypeNoColor.PAWN) {
          final int horizontalDistance =
              Math.abs(move.getToCell().getColumn() - move.getFromCell().getColumn());
          if (horizontalDistance > 1) {
            isMoveLogicSound = false;
          } else {
            final int verticalDifference = move.getToCell().getRow() - move.getFromCell().getRow();
            if (horizontalDistance == 0) {
              // single or two-tile advance move
              if (board.isEmpty(move.getToCell())) {
                // A two-row step is allowed only from the start row (1 for white, 6 for black) and
                // also needs the skipped cell empty.
                final int column = move.getFromCell().getColumn();
                isMoveLogicSound =
                    (sideToMove == GameSide.FIRST)
                        ? (verticalDifference == 1
                        || (move.getFromCell().getRow() == 1
                        && verticalDifference == 2
                        && board.isEmpty(Cell.of(2, column))))
                        : (verticalDifference == -1
                            || (move.getFromCell().getRow() == 6
                            && verticalDifference == -2
                            && board.isEmpty(Cell.of(5, column))));
              }
            } else if (sideToMove == GameSide.FIRST
                ? (verticalDifference == 1)
                : (verticalDifference == -1)) {
              // The diagonal forward step is a capture when the target is occupied; the earlier
              // check already ruled out the mover's own pieces.
              if (!board.isEmpty(move.getToCell())) {
                isMoveLogicSound = true;
              } else if (!moves.isEmpty()) {
                // en passant: the last move must be a two-tile advance of the passed pawn
                final ChessPieceMove lastMove = (ChessPieceMove) moves.get(moves.size() - 1);
                final ChessPieceType passedPiece = (ChessPieceType) board.pieceAt(lastMove.getToCell());

                // Example: black d7-d5 runs from Cell(6,3) to Cell(4,3), which lets a white pawn
                // on Cell(4,4), which stands on row 4, move to the empty Cell(5,3).
                isMoveLogicSound =
                    passedPiece != null
                    && ChessPieceTypeNoColor.from(passedPiece) == ChessPieceTypeNoColor.PAWN
                    && (sideToMove == GameSide.FIRST
                        ? (move.getFromCell().getRow() == 4
                            && Objects.equal(
                                lastMove.getFromCell(),
                                Cell.of(6, move.getToCell().getColumn()))
                            && Objects.equal(
                                lastMove.getToCell(),
                                Cell.of(4, move.getToCell().getColumn())))
                        : (move.getFromCell().getRow() == 3
                            && Objects.equal(
                                lastMove.getFromCell(),
                                Cell.of(1, move.getToCell().getColumn()))
                            && Objects.equal(
                                lastMove.getToCell(),
                                Cell.of(3, move.getToCell().getColumn()))));
              }
            } else {
              isMoveLogicSound = false;
            }
          }
        } else if (piece == ChessPieceTypeNoColor.KING && !isInCheck(sideToMove)) {
          // Handle castling
          final int backRow = (sideToMove == GameSide.FIRST) ? 0 : 7;
          // Castling is considered only when the king is not in check and moves from column 4 of
          // its back row to column 2 or column 6 of that row.
          final Cell kingStartCell = Cell.of(backRow, 4);
          if (move.getFromCell().equals(kingStartCell)
              && move.getToCell().getRow() == backRow
              && (move.getToCell().getColumn() == 2 || move.getToCell().getColumn() == 6)) {
            final boolean isKingSide = move.getToCell().getColumn() == 6;
            // Only the right for the chosen wing must be set; the other wing's flag does not
            // matter.
            isMoveLogicSound =
                (sideToMove == GameSide.FIRST
                    ? ((!isKingSide || whiteKingsideCastle) && (isKingSide || whiteQueensideCastle))
                    : ((!isKingSide || blackKingsideCastle) && (isKingSide || blackQueensideCastle)));
            if (isMoveLogicSound) {
              final int cornerColumn = isKingSide ? 7 : 0;
              final Cell cornerCell = Cell.of(backRow, cornerColumn);
              final ChessPieceType cornerPiece = (ChessPieceType) board.pieceAt(cornerCell);
              // attacks from the corner rook to the king cell is true only when every cell between
              // them is empty, which means columns 5–6 on the king side and 1–3 on the queen side.
              isMoveLogicSound =
                  cornerPiece != null
                      && ChessPieceTypeNoColor.from(cornerPiece) == ChessPieceTypeNoColor.ROOK
                      && cornerPiece.getSide() == sideToMove
                      && attacks(cornerCell, move.getFromCell());

              if (isMoveLogicSound) {
                final int pass1Column = isKingSide ? 5 : 2;
                final int pass2Column = isKingSide ? 6 : 3;
                // The cells the king crosses and lands on (5 and 6, or 3 and 2) must not be
                // attacked by the opponent.
                isMoveLogicSound =
                    !isAttacked(Cell.of(backRow, pass1Column), sideToMove.opponent())
                        && !isAttacked(Cell.of(backRow, pass2Column), sideToMove.opponent());
              }
            }
          }
        }
      }
    }
    boolean isMoveNonSuicidal = false;
    if (isMoveLogicSound) {

      // The pretend move changes only the board, not sideToMove, so isInCheck(sideToMove) still
      // asks about the mover's king. Afterwards version and both layers are copied back from the
      // saved copy.
      final ArrayBoard<ChessPieceType> boardCopy = board.copy();
      performMove(move, true);
      isMoveNonSuicidal = !isInCheck(sideToMove);

      // restore the board from the copy
      Preconditions.checkArgument(board.primary.dimension == boardCopy.primary.dimension);
      board.version = boardCopy.version;
      board.primary.copyFrom(boardCopy.primary);
      board.secondary.copyFrom(boardCopy.secondary);
    }
    return isMoveNonSuicidal;
  }

  @Override
  public void reset() {
    final List<String> rows =
        ImmutableList.of(
            "rnbqkbnr",
            "pppppppp",
            "........",
            "........",
            "........",
            "........",
            "PPPPPPPP",
            "RNBQKBNR");
    loadFromRows(rows);
    sideToMove = GameSide.FIRST;
    whiteKingsideCastle = true;
    whiteQueensideCastle = true;
    blackKingsideCastle = true;
    blackQueensideCastle = true;
    positionCounts.clear();
    moves.clear();
    isThreeFoldRepetition = false;
    recordPosition();
  }

  @Override
  public Cell getFocusCell() {
    // Returns the checked king's cell for the side to move, or null when that side is not in
    // check.
    return (isInCheck(sideToMove) ? findKing(sideToMove) : null);
  }

  @Override
  public void makeMove(final ChessPieceMove move) {
    // Applies the move with full bookkeeping; performMove does not check legality, so callers are
    // expected to pass moves that isLegal accepted.
    performMove(move, false);
  }

  public final boolean attacks(final Cell attackerCell, final Cell targetCell) {
    // Ignores what stands on targetCell and whether a king would be exposed. Pawns attack only
    // diagonally one row forward (up for white, down for black), and sliding pieces go through
    // isOnLine, so pieces between the cells block them.
    final ChessPieceType attacker = (ChessPieceType) board.pieceAt(attackerCell);
    if (attacker == null) {
      return false;
    }
    switch (ChessPieceTypeNoColor.from(attacker)) {
      case PAWN:
        if (attacker.getSide() == GameSide.FIRST) {
          return targetCell.getRow() == attackerCell.getRow() + 1
              && Math.abs(targetCell.getColumn() - attackerCell.getColumn()) == 1;
        }
        return targetCell.getRow() == attackerCell.getRow() - 1
            && Math.abs(targetCell.getColumn() - attackerCell.getColumn()) == 1;
      case KING:
        // The first test stops a king from counting its own cell as attacked.
        return !targetCell.equals(attackerCell)
            && Math.abs(targetCell.getColumn() - attackerCell.getColumn()) <= 1
            && Math.abs(targetCell.getRow() - attackerCell.getRow()) <= 1;
      case KNIGHT:
        final int rowDifference = Math.abs(targetCell.getRow() - attackerCell.getRow());
        final int colDifference = Math.abs(targetCell.getColumn() - attackerCell.getColumn());
        // Example: from Cell(0,1), Cell(2,2) gives a row difference of 2 and a column difference
        // of 1, so it is attacked.
        return rowDifference == 1 && colDifference == 2
            || rowDifference == 2 && colDifference == 1;
      case QUEEN:
        // Because isOnLine also tries each direction in reverse, these four directions cover all
        // eight queen rays.
        return isOnLine(attackerCell, targetCell, Direction.UP)
            || isOnLine(attackerCell, targetCell, Direction.RIGHT)
            || isOnLine(attackerCell, targetCell, Direction.UP_RIGHT)
            || isOnLine(attackerCell, targetCell, Direction.UP_LEFT);
      case ROOK:
        return isOnLine(attackerCell, targetCell, Direction.UP)
            || isOnLine(attackerCell, targetCell, Direction.RIGHT);
      case BISHOP:
        return isOnLine(attackerCell, targetCell, Direction.UP_RIGHT)
            || isOnLine(attackerCell, targetCell, Direction.UP_LEFT);
    }
    return false;
  }

  public final boolean isClearRay(final Cell srcCell, final Cell targetCell, final CellOffset offset) {
    // Steps away from srcCell before the first comparison, so a cell never reaches itself.
    // Reaching the target returns true even if the target is occupied; an occupied cell before it,
    // or leaving the board, returns false.
    Cell pivotCell = srcCell;
    while (SIZE.isValid(pivotCell = CellUtils.shift(offset, pivotCell))) {
      if (pivotCell.equals(targetCell)) {
        return true;
      }
      if (!board.isEmpty(pivotCell)) {
        return false;
      }
    }
    return false;
  }

  public final boolean isOnLine(final Cell a, final Cell b, final Direction direction) {
    // The opposite direction is built by negating both offsets, so one Direction covers the whole
    // line through a.
    return isClearRay(a, b, direction.offset)
        || isClearRay(
            a,
            b,
            CellOffset.of(-direction.offset.rowOffset, -direction.offset.columnOffset));
  }

  public final Cell findKing(final GameSide side) {
    // Returns the first matching king in SIZE order, or null when the side has none, in which case
    // isInCheck reports false.
    for (final Cell cell : SIZE) {
      final ChessPieceType piece = (ChessPieceType) board.pieceAt(cell);
      if (piece != null
          && ChessPieceTypeNoColor.from(piece) == ChessPieceTypeNoColor.KING
          && piece.getSide() == side) {
        return cell;
      }
    }
    return null;
  }

  public final boolean isAttacked(final Cell cell, final GameSide attackerSide) {
    // The cell may be empty, which lets castling test the cells the king passes over; the cell
    // itself is skipped as an attacker.
    for (final Cell attackerCell : SIZE) {
      if (Objects.equal(attackerCell, cell)) {
        continue;
      }
      final ChessPieceType attacker = (ChessPieceType) board.pieceAt(attackerCell);
      if (attacker != null && attacker.getSide() == attackerSide) {
        if (attacks(attackerCell, cell)) {
          return true;
        }
      }
    }
    return false;
  }

  public final boolean isInCheck(final GameSide side) {
    final Cell kingCell = findKing(side);
    return kingCell != null && isAttacked(kingCell, side.opponent());
  }

  public final void performMove(final ChessPieceMove move, final boolean isPretendMove) {
    // The move is added to history before recordPosition runs, so the key's pawn-push bit looks at
    // this move.
    if (!isPretendMove) {
      moves.add(move);
    }

    // Read before the board changes, because the from-cell is empty afterwards and the castling
    // and rook checks below depend on this value.
    final ChessPieceTypeNoColor piece =
        ChessPieceTypeNoColor.from((ChessPieceType) board.pieceAt(move.getFromCell()));
    // A king moving more than one column is taken as castling, which relies on isLegal
    // having allowed only the castling destinations.
    if (piece == ChessPieceTypeNoColor.KING
        && Math.abs(move.getToCell().getColumn() - move.getFromCell().getColumn()) > 1) {
      boolean isKingSide = move.getToCell().getColumn() == 6;
      board.movePiece(move.getFromCell(), move.getToCell());

      // move corresponding rook to its final destination
      final int homeRow = (sideToMove == GameSide.FIRST) ? 0 : 7;
      final int rookColumn = isKingSide ? 7 : 0;
      final Cell rookCell = Cell.of(homeRow, rookColumn);
      Preconditions.checkArgument(ChessPieceTypeNoColor.from((ChessPieceType) board.pieceAt(rookCell))
          == ChessPieceTypeNoColor.ROOK);
      Preconditions.checkArgument(((ChessPieceType) board.pieceAt(rookCell)).getSide() == sideToMove);
      final int rookEndColumn = isKingSide ? 5 : 3;
      final Cell rookEndPos = Cell.of(homeRow, rookEndColumn);
      Preconditions.checkArgument(board.isEmpty(rookEndPos));
      Preconditions.checkArgument(board.isEmpty(rookEndPos));
      board.movePiece(rookCell, rookEndPos);
    } else {
      // Row where the mover's pawns promote, which is the opponent's back row: 7 for white, 0 for
      // black.
      final int backRow = (sideToMove == GameSide.FIRST) ? 7 : 0;

      if (piece == ChessPieceTypeNoColor.PAWN
          && Math.abs(move.getToCell().getColumn() - move.getFromCell().getColumn()) == 1
          && board.isEmpty(move.getToCell())) {
        // en passant: remove the passed pawn
        final Cell enemyPawnCell = Cell.of(move.getFromCell().getRow(), move.getToCell().getColumn());
        Preconditions.checkArgument(!board.isEmpty(enemyPawnCell));
        board.primary.values[CellUtils.toIndex(enemyPawnCell, board.primary.dimension)] = -1;
        board.secondary.values[CellUtils.toIndex(enemyPawnCell, board.secondary.dimension)] = -1;
      }
      board.movePiece(move.getFromCell(), move.getToCell());

      // handle promotion
      if (piece == ChessPieceTypeNoColor.PAWN && move.getToCell().getRow() == backRow) {
        final Cell toCell = move.getToCell();
        ChessPieceType promote = move.getPreferredPromotion().to(sideToMove);
        Preconditions.checkArgument(!board.isEmpty(toCell));
        // Only the type id in primary changes, so the promoted piece keeps the pawn's piece index
        // in secondary and in cellCache.
        board.primary.values[CellUtils.toIndex(toCell, board.primary.dimension)] = promote.getId();
      }
    }

    // A pretend move stops here, leaving history, castling flags, turn, cache and counts untouched
    // so isLegal can undo it by restoring the board.
    if (isPretendMove) {
      return;
    }

    // update castle status
    if (piece == ChessPieceTypeNoColor.KING) {
      if (sideToMove == GameSide.FIRST) {
        whiteKingsideCastle = whiteQueensideCastle = false;
      } else {
        blackKingsideCastle = blackQueensideCastle = false;
      }
    } else if (piece == ChessPieceTypeNoColor.ROOK) {
      if (sideToMove == GameSide.FIRST) {
        if (move.getFromCell().equals(Cell.of(0, 7))) {
          whiteKingsideCastle = false;
        } else if (move.getFromCell().equals(Cell.of(0, 0))) {
          whiteQueensideCastle = false;
        }
      } else {
        if (move.getFromCell().equals(Cell.of(7, 7))) {
          blackKingsideCastle = false;
        } else if (move.getFromCell().equals(Cell.of(7, 0))) {
          blackQueensideCastle = false;
        }
      }
    }

    // The turn passes before recordPosition, so the recorded key names the side now to move.
    sideToMove = sideToMove.opponent();
    // rebuild the piece index -> cell lookup
    for (int i = 0; i < cellCache.length; i++) {
      // Clearing every slot first drops the indexes of captured pieces, which no longer appear in
      // secondary.
      cellCache[i] = null;
    }
    for (final Cell cell : SIZE) {
      final int pieceIndex =
          board.secondary.values[CellUtils.toIndex(cell, board.secondary.dimension)];
      if (pieceIndex != -1) {
        cellCache[pieceIndex] = cell;
      }
    }
    recordPosition();
  }

  public final MaterialBalance evaluateMaterial(final GameSide side) {
    // Counts the side's pieces in total and by kind. The first flag is true when one piece
    // remains; the second is also true for exactly two pieces with a single bishop or knight, so
    // king and bishop gives false, true.
    int pieceCount = 0;
    final Map<ChessPieceTypeNoColor, Integer> values = new HashMap<>();

    for (final Cell cell : SIZE) {
      final ChessPieceType piece = (ChessPieceType) board.pieceAt(cell);
      if (piece == null || piece.getSide() != side) {
        continue;
      }

      ++pieceCount;

      final ChessPieceTypeNoColor actualPiece = ChessPieceTypeNoColor.from(piece);
      final Integer count = values.get(actualPiece);

      if (count == null) {
        values.put(actualPiece, 1);
      } else {
        values.put(actualPiece, count + 1);
      }
    }

    return new MaterialBalance(
        pieceCount == 1,
        pieceCount == 1
            || pieceCount == 2
                && (Integer.valueOf(1).equals(values.get(ChessPieceTypeNoColor.BISHOP))
                    || Integer.valueOf(1).equals(values.get(ChessPieceTypeNoColor.KNIGHT))));
  }

  /**
   * Copies the other position's board via board.copy(), new lists and maps holding the same moves,
   * counts and cache entries, and the same turn, repetition flag and castling rights; playerSides
   * is passed through unchanged.
   */
  public ChessPosition(final ChessPosition thatPosition) {
    super(
        thatPosition.playerSides,
        thatPosition.board.copy(),
        new ArrayList<>(thatPosition.moves));
    positionCounts = new HashMap<>(thatPosition.positionCounts);
    this.cellCache = Arrays.copyOf(thatPosition.cellCache, thatPosition.cellCache.length);
    this.sideToMove = thatPosition.sideToMove;
    this.isThreeFoldRepetition = thatPosition.isThreeFoldRepetition;
    this.whiteKingsideCastle = thatPosition.whiteKingsideCastle;
    this.whiteQueensideCastle = thatPosition.whiteQueensideCastle;
    this.blackKingsideCastle = thatPosition.blackKingsideCastle;
    this.blackQueensideCastle = thatPosition.blackQueensideCastle;
  }
}
