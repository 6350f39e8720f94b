/*
 * Holds each side's remaining clock time as two fixed fields; getMillisLeft picks one of them by
 * side.
 */
package com.rensalix.serializable.timecontrol;

import com.rensalix.serializable.side.GameSide;

/**
 * Each side's time left, in milliseconds.
 */
public class TimeProfile {
    public final long firstMillisLeft;
    public final long secondMillisLeft;

    public TimeProfile(long firstMillisLeft, long secondMillisLeft) {
        this.firstMillisLeft = firstMillisLeft;
        this.secondMillisLeft = secondMillisLeft;
    }

    public long getMillisLeft(GameSide side) {
        // Any side other than FIRST, including null, gets the second value.
        return side == GameSide.FIRST ? firstMillisLeft : secondMillisLeft;
    }
}
