package app.player;

/**
 * An opponent on this device.
 */
public class OfflinePlayer implements Player {
}
