package app.settings;

import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;

/**
 * Holds the settings of the game being played.
 */
public interface SettingsHolder {
    TwoPlayerBoardGameSettings getSettings();
}
