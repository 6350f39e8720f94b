package game.controller;

import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

import game.board.CellBoard;
import app.game.piece.PieceKind;

/**
 * Controller for the daily puzzle, on a Cell/Dimension board.
 */
public interface DailyGameController<TYPE extends PieceKind,
        MOVE extends PieceMove>
        extends GameController<TYPE, Cell, Dimension, MOVE> {

    /** changes the board state */
    void playRandomMoves();

    /**
     * Live board, not a snapshot; later moves show through it.
     */
    CellBoard<TYPE> getBoardView();

    /** null unless exactly one cell has a legal move */
    Cell getOnlyMovableCell();

    /**
     * Implementations decide which cell is focused.
     */
    Cell getFocusCell();
}
