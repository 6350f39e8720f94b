package app.player;

/**
 * The opponent of the human player.
 */
public interface Player {
}
