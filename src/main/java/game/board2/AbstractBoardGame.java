/*
 * Wraps a GameController as a two-player board game, passing side, undo, move list and end state
 * straight through to it. computeMoveDiff applies one legal move to the chess variant and compares
 * the board before and after by piece id, sorting pieces into created, moved, removed and
 * type-changed lists. loadGame checks the board dimension, resets through resetGame and then
 * replays the given moves on the controller. startGame and loadGame both go through resetGame,
 * which subclasses may override; the base version only resets the controller.
 */
package game.board2;

import com.google.common.base.Preconditions;
import com.google.common.base.Objects;
import com.google.common.collect.ImmutableList;
import com.rensalix.serializable.chess.models.ChessPieceMove;
import com.rensalix.serializable.chess.models.ChessPieceType;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.Dimension;
import com.rensalix.serializable.tile.DimensionType;

import game.board.ArrayBoard;
import game.board.delta.PieceDelta;
import chess.game.ChessGame;
import game.controller.GameController;
import game.logging.GameContext;
import game.logging.Logger;
import app.game.logging.LoggerImpl;
import app.game.piece.PieceKind;
import chess.piece.PieceMoveEntry;
import app.game.result.GameResult;
import game.core.cell.CellUtils;
import chess.view.ChessMoveOutcome;
import chess.view.Outcome;


import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class AbstractBoardGame<
        TYPE extends PieceKind,
        COORD extends Coordinate,
        DIM extends DimensionType<COORD>,
        MOVE extends PieceMove> implements BoardGameController<TYPE, COORD, DIM, MOVE> {
    public final GameContext loggerFactory;
    public final Logger logger;
    public final GameController<TYPE, COORD, DIM, MOVE> controller;

    public AbstractBoardGame(GameContext loggerFactory,
                             GameController<TYPE, COORD, DIM, MOVE> controller) {
        this.loggerFactory = loggerFactory;
        // The logger is requested for the runtime subclass from getClass(), not for
        // AbstractBoardGame itself.
        this.logger = loggerFactory.getLogger(getClass());
        this.controller = controller;
    }

    @Override
    public GameSide getSide() {
        return this.controller.getSide();
    }

    @Override
    public BoardGame asBoardGame() {
        // BoardGameUtil calls getBoardGame(), so the result is whatever the subclass returns
        // there.
        return BoardGameUtil.asBoardGame(this);
    }

    @Override
    public boolean undo() {
        return this.controller.undo();
    }

    @Override
    public List<MOVE> getMoves() {
        return controller.getMoves();
    }

    @Override
    public final void startGame(TwoPlayerBoardGameSettings settings, boolean newGame) {
        // Always passes an empty move list, so resetGame gets nothing to replay; the method is
        // final, so subclasses customise starting through resetGame.
        resetGame(settings, newGame, ImmutableList.of());
    }

    /**
     * Apply the move and compute the diff.
     */
    @Override
    public Outcome computeMoveDiff(MOVE move) {
        // Returns null without touching the board when the game is over or the move is illegal;
        // callers must handle null.
        if (controller.getEndState().isOver() || !controller.isLegal(move)) {
            return null;
        }

        // These casts require this object to be a ChessGame and the move a ChessPieceMove, or a
        // ClassCastException is thrown.
        final ChessGame game = (ChessGame) this;
        final ChessPieceMove chessMove = (ChessPieceMove) move;

        // The copy is taken before makeMove so the pre-move position survives for the comparison
        // below.
        final ArrayBoard<ChessPieceType> copy = ((ArrayBoard<ChessPieceType>) game.variant.getBoardView()).copy();
        game.variant.makeMove(chessMove);
        final ArrayBoard<ChessPieceType> newState = (ArrayBoard<ChessPieceType>) game.variant.getBoardView();

        final Dimension dim = copy.primary.dimension;
        // Ids and flat cell indexes are only comparable on the same dimension; a mismatch throws
        // IllegalArgumentException.
        Preconditions.checkArgument(Objects.equal(dim, newState.primary.dimension));

        // Both maps are keyed by the piece id from indexAt and filled together, so every key in
        // prevCoords is also in prevTypes.
        Map<Integer, Coordinate> prevCoords = new HashMap<>();
        Map<Integer, Integer> prevTypes = new HashMap<>();

        for (Coordinate coordinate : dim) {
            int index = copy.indexAt(coordinate);
            // -1 marks an empty cell
            if (index != -1) {
                prevCoords.put(index, coordinate);
                // Stores the raw cell value at the cell's flat index; comparing it after the move
                // is how a type change is detected.
                prevTypes.put(index, copy.primary.values[CellUtils.toIndex((Cell) coordinate, copy.primary.dimension)]);
            }
        }

        final ImmutableList.Builder<PieceMoveEntry> created = ImmutableList.builder();
        final ImmutableList.Builder<PieceMoveEntry> moved = new ImmutableList.Builder<>();
        final ImmutableList.Builder<Integer> removed = new ImmutableList.Builder<>();
        final ImmutableList.Builder<PieceMoveEntry> typeChanged = new ImmutableList.Builder<>();
        // Collects every id still on the board after the move, so ids left out are the removed
        // ones.
        Set<Integer> processed = new HashSet<>();

        for (Coordinate coordinate : dim) {
            int pieceId = newState.indexAt(coordinate);
            if (pieceId != -1) {
                final PieceMoveEntry moveEntry = new PieceMoveEntry<>(coordinate, newState.pieceAt((Cell) coordinate), pieceId);
                processed.add(pieceId);

                final Coordinate previousCoords = prevCoords.get(pieceId);

                // An id absent before the move counts as created. Example: a pawn with id 5 on e2
                // moving to e4 has prevCoords[5] = e2 and new coordinate e4, so it is added to
                // moved; if it promotes, its cell value changes too and it is added to typeChanged
                // as well, so one entry can sit in both lists.
                if (previousCoords == null) {
                    created.add(moveEntry);
                } else {
                    if (!Objects.equal(previousCoords, coordinate)) {
                        moved.add(moveEntry);
                    }

                    // Unboxing cannot hit null here because prevTypes has an entry for every id in
                    // prevCoords.
                    int prevType = prevTypes.get(pieceId);
                    if (prevType != newState.primary.values[CellUtils.toIndex((Cell) coordinate, newState.primary.dimension)]) {
                        typeChanged.add(moveEntry);
                    }
                }
            }
        }

        // An id seen before the move but not after, such as a captured piece, is reported only by
        // id.
        for (Integer id : prevCoords.keySet()) {
            if (!processed.contains(id)) {
                removed.add(id);
            }
        }

        final PieceDelta moveDiff = new PieceDelta(created.build(),
                moved.build(), removed.build(), typeChanged.build());

        return new ChessMoveOutcome(moveDiff);
    }

    @Override
    public int getMoveCount() {
        // Counts the controller's move list through getMoves.
        return getMoves().size();
    }

    @Override
    public GameResult getEndState() {
        return controller.getEndState();
    }

    /**
     * load game into the controller
     */
    @Override
    public boolean loadGame(TwoPlayerBoardGameSettings settings, DIM other, List<MOVE> moves) {
        ((LoggerImpl) logger).info("Loading game with dimension %s num moves %d", other.toString(), moves.size());

        // A dimension mismatch logs a warning and returns false before resetGame, so the current
        // game is left untouched.
        if (!Objects.equal(other, ((ArrayBoard) controller.getBoardState()).primary.dimension)) {
            ((LoggerImpl) logger).warn("Failed to load game due to dimension mismatch: other: %s vs current: %s", other.toString(), ((ArrayBoard) controller.getBoardState()).primary.dimension.toString());
            return false;
        }

        // reset the game
        resetGame(settings, false, moves);

        // Moves are replayed in list order through controller.makeMove, so the resulting board
        // depends on the order given.
        for (MOVE move : moves) {
            controller.makeMove(move);
        }

        return true;
    }

    @Override
    public DIM getDimension() {
        // Unchecked cast; it holds only while the controller's board state is an ArrayBoard whose
        // primary dimension is of type DIM.
        return (DIM) ((ArrayBoard) controller.getBoardState()).primary.dimension;
    }

    /**
     * The base version ignores settings, newGame and moves; overriding methods can use them.
     */
    public void resetGame(TwoPlayerBoardGameSettings settings, boolean newGame, List<MOVE> moves) {
        controller.reset();
    }
}
