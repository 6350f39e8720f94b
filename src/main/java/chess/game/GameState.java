/*
 * Pairs a session's settings holder with the controller that runs its game. The side to move is
 * read live from that controller rather than stored here.
 */
package chess.game;

import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;

import app.game.piece.PieceKind;
import app.settings.SettingsHolder;
import game.board2.BoardGameController;

/**
 * The session being played and its game.
 */
public class GameState<TYPE extends PieceKind, COORD extends Coordinate, DIM extends DimensionType<COORD>, MOVE extends PieceMove> {
    public final SettingsHolder session;
    public final BoardGameController<TYPE, COORD, DIM, MOVE> game;

    public GameState(SettingsHolder session, BoardGameController<TYPE, COORD, DIM, MOVE> game) {
        this.session = session;
        this.game = game;
    }

    /**
     * Asks the controller on each call, so the result follows moves made after construction.
     */
    public GameSide getCurrentSide() {
        return game.getSide();
    }
}
