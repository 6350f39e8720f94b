/*
 * Whether two players share the game or one plays the computer.
 */
package com.rensalix.serializable.settings;

public enum GameSettingsType {
    TWO_PLAYER, VS_COMPUTER
}
