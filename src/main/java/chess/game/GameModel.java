package chess.game;

import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;

import app.game.piece.PieceKind;
import game.board2.BoardGameController;

/**
 * The state of the game shown and the game whose moves make its history; both set once a game starts.
 */
public class GameModel<TYPE extends PieceKind, COORD extends Coordinate, DIM extends DimensionType<COORD>, MOVE extends PieceMove> {
    public GameState<TYPE, COORD, DIM, MOVE> state;
    public BoardGameController<TYPE, COORD, DIM, MOVE> history;
}
