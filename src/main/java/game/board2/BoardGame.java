/*
 * Common view of a board game: undo, move count, board dimension and starting a game.
 */
package game.board2;

import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;

import app.game.piece.PieceKind;

public interface BoardGame<TYPE extends PieceKind,
        COORD extends Coordinate,
        DIM extends DimensionType<COORD>> {
    boolean undo();

    BoardGame<TYPE, COORD, DIM> asBoardGame();

    int getMoveCount();

    DIM getDimension();

    void startGame(TwoPlayerBoardGameSettings settings, boolean newGame);
}
