/*
 * Groups the settings, a name and a GameState for a saved game.
 */
package game.persistence;

import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;

import chess.game.GameState;

public class SavedGameInfo {
    public final TwoPlayerBoardGameSettings settings;
    public final String name;
    public final GameState state;

    public SavedGameInfo(TwoPlayerBoardGameSettings settings, String name, GameState state) {
        this.settings = settings;
        this.name = name;
        this.state = state;
    }
}
