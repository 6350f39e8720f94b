package app.player;

/**
 * Stand-in for the online opponent: no game server is rebuilt, so it plays nothing itself.
 */
public class OnlinePlayer implements Player {
}
