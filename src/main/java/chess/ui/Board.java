package chess.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;

import app.game.piece.PieceKind;
import chess.listener.board.BoardEventHandler;
import chess.scene.BoardChangeEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * A board on the stage; its listeners hear of every change of its size or position.
 */
public class Board<TYPE extends PieceKind, COORD extends Coordinate, DIM extends DimensionType<COORD>> extends Group {
    public final List<BoardEventHandler> listeners = new ArrayList<>();

    public void fireChanged() {
        BoardChangeEvent event = new BoardChangeEvent(this);
        for (BoardEventHandler listener : new ArrayList<>(listeners)) {
            listener.onBoardChanged(event);
        }
    }
}
