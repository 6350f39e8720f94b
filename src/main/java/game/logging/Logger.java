/*
 * Minimal logging interface taking a format string and its arguments.
 */
package game.logging;

public interface Logger {
    void log(String format, Object... args);
}
