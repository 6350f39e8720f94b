/*
 * Bundles five millisecond limits into one immutable value made by a single constructor call.
 */
package app.ai.time;

/**
 * Five time limits in milliseconds, kept as given; nothing reads them yet.
 */
public class TimeControl {
    public final int maxMoveMillis;
    public final int normalMoveMillis;
    public final int minMoveMillis;
    public final int incrementMillis;
    public final int totalMillis;

    /**
     * The values are stored with no range or order checks, so a minimum above the maximum is kept
     * as given.
     */
    public TimeControl(int maxMoveMillis, int normalMoveMillis, int minMoveMillis, int incrementMillis, int totalMillis) {
        this.maxMoveMillis = maxMoveMillis;
        this.normalMoveMillis = normalMoveMillis;
        this.minMoveMillis = minMoveMillis;
        this.incrementMillis = incrementMillis;
        this.totalMillis = totalMillis;
    }
}
