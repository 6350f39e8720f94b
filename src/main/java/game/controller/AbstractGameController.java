/*
 * Holds the board and played-move list shared with subclasses, which supply isLegal, makeMove,
 * reset and getSide. undo rebuilds the position by resetting and replaying all moves but the last.
 * Legal-move queries brute-force every origin and destination pair over ChessPosition.SIZE,
 * counting only pieces whose side from playerSides equals getSide(). playRandomMoves resets and
 * plays up to eight moves chosen by a Random seeded from the current date, so its result depends
 * on the order getLegalMoves returns moves in.
 */
package game.controller;

import com.rensalix.serializable.chess.models.ChessPieceMove;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.tile.Cell;

import game.board.ArrayBoard;
import game.board.Board;
import game.board.CellBoard;
import chess.rules.ChessPosition;
import game.core.piece.PieceFactory;
import app.game.piece.PieceKind;
import app.game.ui.Selectable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.TimeZone;

/**
 * @param <MOVE> the type of moves played in the game
 */
public abstract class AbstractGameController
        <TYPE extends PieceKind, MOVE extends PieceMove>
        implements DailyGameController<TYPE, MOVE>, Selectable<Cell> {

    /**
     * Used to find each piece's side, so only the side from getSide() counts as movable.
     */
    public final PieceFactory<TYPE> playerSides;
    /**
     * The same instance is returned by both getBoardState and getBoardView.
     */
    public final ArrayBoard<TYPE> board;
    /** moves played so far */
    public final List<MOVE> moves;

    /**
     * Board and move list are kept by reference, so the list passed in is the history that undo
     * and getMoves use.
     */
    public AbstractGameController(final PieceFactory<TYPE> playerSides,
                                  ArrayBoard<TYPE> board,
                                  List<MOVE> moves) {
        this.playerSides = playerSides;
        this.board = board;
        this.moves = moves;
    }

    @Override
    public boolean undo() {
        if (moves.isEmpty()) return false;

        // History is copied first so the replay iterates a separate list from the moves field.
        // Example: history [a, b, c] becomes reset, then replay a and b.
        final ArrayList<MOVE> copy = new ArrayList<>(moves);

        reset();
        copy.remove(copy.size() - 1);

        for (MOVE move : copy) {
            makeMove(move);
        }
        return true;
    }

    @Override
    public List<MOVE> getMoves() {
        return moves;
    }

    @Override
    public Board getBoardState() {
        return board;
    }

    @Override
    public int getMoveCount() {
        return moves.size();
    }

    @Override
    public Cell getOnlyMovableCell() {
        //stop checking if we've found more than one movable cell
        Cell movable = null;
        // Returns null both when no cell has a legal move and as soon as a second such cell turns
        // up.
        for (Cell cell : ChessPosition.SIZE) {
            if (hasLegalMoveFrom(cell)) {
                if (movable != null) return null;
                movable = cell;
            }
        }
        return movable;
    }

    @Override
    public boolean hasLegalMoveFrom(Cell cell) {
        final PieceKind pieceAt = board.pieceAt(cell);
        // Only pieces of the side from getSide() can start a move.
        if (pieceAt != null
                && playerSides.getSide(pieceAt) == getSide()) {
            for (Cell dest : ChessPosition.SIZE) {
                // Every destination cell is tried as a ChessPieceMove cast to MOVE; the first
                // legal one ends the search.
                if (this.isLegal((MOVE) ChessPieceMove.of(cell, dest))) return true;
            }
        }
        return false;
    }

    @Override
    public List<MOVE> getLegalMoves() {
        final ArrayList<MOVE> list = new ArrayList<>();
        // Moves are listed in origin-cell order, then destination order; playRandomMoves picks by
        // index into this order.
        for (Cell cell : ChessPosition.SIZE) {
            final PieceKind pieceAt = board.pieceAt(cell);
            if (pieceAt != null
                    && playerSides.getSide(pieceAt) == getSide()) {
                for (Cell dest : ChessPosition.SIZE) {
                    final ChessPieceMove move = ChessPieceMove.of(cell, dest);
                    if (this.isLegal((MOVE) move)) list.add((MOVE) move);
                }
            }
        }
        return list;
    }

    @Override
    public boolean hasMoveHistory() {
        return moves.size() > 0;
    }

    @Override
    public void playRandomMoves() {
        // Reset first so the random moves always start from the initial position.
        reset();
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        simpleDateFormat.setTimeZone(
                TimeZone.getTimeZone(
                        "PST"));

        final String format = simpleDateFormat.format(new Date());
        // seed is the same for everyone on the same PST day
        final long seed = format.hashCode();

        // Setting the seed fixes the sequence of nextInt results, so the same seed and the same
        // legal-move lists give the same moves.
        final Random random = new Random();
        random.setSeed(seed);

        // play 8 moves
        for (int m = 0; m < 8; m ++) {
            // brute force
            final List<MOVE> moves = getLegalMoves();
            // A game that ends before eight moves is the challenge as it stands.
            if (moves.isEmpty()) break;
            // The index lies in [0, size), and the loop breaks before this point on an empty list.
            final int i = random.nextInt(moves.size());
            makeMove(moves.get(i));
        }
    }

    @Override
    public CellBoard<TYPE> getBoardView() {
        // Same board as getBoardState, typed as a CellBoard.
        return board;
    }
}
