/*
 * Immutable view record with a label, a hint and an active flag; the constructor's second argument
 * is stored as hint and its third as label.
 */
package game.board;

import chess.ui.Board;

public final class Placement {
    public final Board board;
    public final String label;
    public final String hint;
    public final boolean active;

    public Placement(Board boardView, String place, String label, boolean active) {
        this.board = boardView;
        this.label = label;
        this.hint = place;
        this.active = active;
    }
}
