package chess.resource;

import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

import app.settings.SettingsHolder;

/**
 * Maps board cells to the cells shown and back: the board is seen from the human's side, turned
 * round when the human plays the second side alone. A null cell maps to null.
 */
public class ResourceStore {
    public final SettingsHolder session;
    public final Dimension dimension;

    public ResourceStore(SettingsHolder session, Dimension dimension) {
        this.session = session;
        this.dimension = dimension;
    }

    public Cell toView(Cell cell) {
        return turn(cell);
    }

    public Cell fromView(Cell cell) {
        return turn(cell);
    }

    public Cell turn(Cell cell) {
        TwoPlayerBoardGameSettings.Players players = session.getSettings().players;
        if (cell == null || players.isHuman(GameSide.FIRST) || !players.isHuman(GameSide.SECOND)) {
            return cell;
        }
        return Cell.of(dimension.rows - 1 - cell.row, dimension.columns - 1 - cell.column);
    }
}
