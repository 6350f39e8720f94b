package com.boardgame.ai;

import com.google.common.base.Optional;

import app.ai.time.TimeControl;

/**
 * Search limits of a computer player.
 */
public class AiSettings {
    public final int searchDepth;
    /** When present, a move is not given before this many milliseconds have passed. */
    public final Optional<Long> minMoveTimeMillis;
    public final TimeControl timeControl;

    public AiSettings(int searchDepth, Optional<Long> minMoveTimeMillis, TimeControl timeControl) {
        this.searchDepth = searchDepth;
        this.minMoveTimeMillis = minMoveTimeMillis;
        this.timeControl = timeControl;
    }
}
