/*
 * Bundles a game's settings type, a free-form custom string and which sides a human plays, all
 * fixed at construction. Players answers, per side, whether a human controls it.
 */
package com.rensalix.serializable.settings;

import com.rensalix.serializable.side.GameSide;

/**
 * How a game is played: its type, a custom setting such as "currentchallenge", and who is human.
 */
public class TwoPlayerBoardGameSettings {
    public final GameSettingsType type;
    public final String customSettings;
    public final Players players;

    public TwoPlayerBoardGameSettings(GameSettingsType type, String customSettings, Players players) {
        this.type = type;
        this.customSettings = customSettings;
        this.players = players;
    }

    public GameSettingsType getType() {
        return type;
    }

    public String getCustomSettings() {
        return customSettings;
    }

    /**
     * The two flags are independent; ResourceStore turns the board only when the second side is
     * human and the first is not.
     */
    public static final class Players {
        public final boolean firstHuman;
        public final boolean secondHuman;

        public Players(boolean firstHuman, boolean secondHuman) {
            this.firstHuman = firstHuman;
            this.secondHuman = secondHuman;
        }

        /**
         * Any side other than FIRST, null included, reads secondHuman.
         */
        public boolean isHuman(GameSide side) {
            return side == GameSide.FIRST ? firstHuman : secondHuman;
        }
    }
}
