/*
 * log and debug both write at FINE, so they appear only when FINE is enabled on the logger and its
 * handlers; info and warn write at INFO and WARNING.
 */
package app.game.logging;

import game.logging.InfoLogger;

import java.util.logging.Level;

/**
 * Formats its messages with String.format and hands them to java.util.logging under the class name.
 */
public class LoggerImpl implements InfoLogger {
    public final java.util.logging.Logger logger;

    public LoggerImpl(Class<?> type) {
        this.logger = java.util.logging.Logger.getLogger(type.getName());
    }

    @Override
    public void log(String format, Object... args) {
        // String.format runs before the level is checked, so discarded messages are still
        // formatted, and a bad format string throws here.
        logger.log(Level.FINE, String.format(format, args));
    }

    @Override
    public void info(String format, Object... args) {
        logger.info(String.format(format, args));
    }

    @Override
    public void debug(String format, Object... args) {
        logger.log(Level.FINE, String.format(format, args));
    }

    /**
     * Not marked as an override, unlike the other three methods.
     */
    public void warn(String format, Object... args) {
        logger.warning(String.format(format, args));
    }
}
