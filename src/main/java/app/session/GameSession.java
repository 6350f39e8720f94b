package app.session;

import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;

import app.settings.SettingsHolder;
import chess.game.ChessGame;

/**
 * The game being played and its settings, set when the game starts.
 */
public class GameSession implements SettingsHolder {
    public final ChessGame game;
    public final boolean resumed;
    public TwoPlayerBoardGameSettings settings;

    public GameSession(ChessGame game, boolean resumed) {
        this.game = game;
        this.resumed = resumed;
    }

    @Override
    public TwoPlayerBoardGameSettings getSettings() {
        return settings;
    }
}
