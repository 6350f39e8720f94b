/*
 * Extends BoardGame with the current side, the move history, per-move board diffs, the end state
 * and loading a saved game by replaying its moves.
 */
package game.board2;

import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;

import app.game.piece.PieceKind;
import app.game.result.GameResult;
import chess.view.Outcome;

import java.util.List;

public interface BoardGameController<
        TYPE extends PieceKind,
        COORD extends Coordinate,
        DIM extends DimensionType<COORD>,
        MOVE extends PieceMove> extends BoardGame<TYPE, COORD, DIM> {
    GameSide getSide();

    /**
     * Used by BoardGameUtil.asBoardGame to supply the plain BoardGame view.
     */
    BoardGameController<TYPE, COORD, DIM, MOVE> getBoardGame();

    List<MOVE> getMoves();

    /**
     * Returns an Outcome describing how pieces changed after applying the move.
     */
    Outcome computeMoveDiff(MOVE move);

    GameResult getEndState();

    /**
     * Attempts to load the given game into this controller.
     * The dimension must match or it will fail
     */
    boolean loadGame(TwoPlayerBoardGameSettings settings, DIM other, List<MOVE> moves);
}
