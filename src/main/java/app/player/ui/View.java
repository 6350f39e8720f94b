package app.player.ui;

/**
 * What a player's presenter shows itself on.
 */
public interface View {
}
