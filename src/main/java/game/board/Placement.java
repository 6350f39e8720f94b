package game.board;

import game.view.BoardView;

/**
 * Every field is final, so a Placement cannot change once constructed.
 */
public final class Placement {
    public final BoardView board = null;
    public final String label;
    public final String hint;
    public final boolean active;

    public Placement(BoardView boardView, String place, String label, boolean active) {
        this.label = place;
        this.hint = null;
        this.active = active;
    }
}
