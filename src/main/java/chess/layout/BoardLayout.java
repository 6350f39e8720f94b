package chess.layout;

/**
 * Whether the board takes the player's input now.
 */
public class BoardLayout {
    public boolean inputEnabled = true;

    public boolean isInputEnabled() {
        return inputEnabled;
    }

    public void setInputEnabled(boolean inputEnabled) {
        this.inputEnabled = inputEnabled;
    }
}
