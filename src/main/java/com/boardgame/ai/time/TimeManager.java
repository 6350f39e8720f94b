package com.boardgame.ai.time;

import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.timecontrol.TimeProfile;

/**
 * Splits a side's time left over the moves it is still expected to play.
 */
public class TimeManager {
    public static final int MOVES_TO_GO = 20;

    public long computeTimeLimit(GameSide side, TimeProfile timeProfile) {
        return timeProfile.getMillisLeft(side) / MOVES_TO_GO;
    }
}
