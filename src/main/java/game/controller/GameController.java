package game.controller;

import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;

import game.board.Board;
import app.game.piece.PieceKind;
import app.game.result.GameResult;

import java.util.List;

/**
 * A generic game controller
 * <br>
 * <br>TYPE is the PieceKind being applied to the game
 * <br>MOVE is our language of moving pieces within the game
 */
public interface GameController<TYPE extends PieceKind,
        COORD extends Coordinate,
        DIM extends DimensionType<COORD>,
        MOVE extends PieceMove> {

    /**
     * Side whose pieces hasLegalMoveFrom and getLegalMoves treat as movable.
     */
    GameSide getSide();

    /**
     * False when there is nothing to undo.
     */
    boolean undo();

    List<MOVE> getMoves();

    Board<TYPE, COORD, DIM> getBoardState();

    GameResult getEndState();

    /**
     * Gatekeeper used by hasLegalMoveFrom and getLegalMoves.
     */
    boolean isLegal(MOVE move);

    void reset();

    boolean hasLegalMoveFrom(Cell cell);

    List<MOVE> getLegalMoves();

    /**
     * Callers such as loadGame replay moves here without checking isLegal first.
     */
    void makeMove(MOVE move);

    int getMoveCount();

    boolean hasMoveHistory();
}
