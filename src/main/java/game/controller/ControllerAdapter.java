/*
 * Adapts a GameController to BoardHolder by forwarding board-state requests to it.
 */
package game.controller;

import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;

import game.board.Board;
import app.game.piece.PieceKind;
import app.game.ui.BoardHolder;

/**
 * Exposes a controller's board state as a BoardHolder.
 */
public final class ControllerAdapter<TYPE extends PieceKind, COORD extends Coordinate, DIM extends DimensionType<COORD>, MOVE extends PieceMove> implements BoardHolder<TYPE, COORD, DIM>{
    public final GameController<TYPE, COORD, DIM, MOVE> controller;

    public ControllerAdapter(GameController<TYPE, COORD, DIM, MOVE> controller) {
        this.controller = controller;
    }

    @Override
    public Board<TYPE, COORD, DIM> getBoardState() {
        // Reads through on each call, so it always reflects the controller's current board.
        return controller.getBoardState();
    }
}
