/*
 * Logger with two more format-and-arguments levels: info and debug.
 */
package game.logging;

public interface InfoLogger extends Logger {
    void info(String format, Object... args);

    void debug(String format, Object... args);
}
