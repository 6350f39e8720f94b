/*
 * Board input interface: reports the highlighted cell and whether input is enabled, and builds
 * moves.
 */
package game.input;

import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.tile.Cell;

/**
 * Turns board input into moves.
 */
public interface BoardAdapter {
    Cell getHighlightedCell();

    boolean isEnabled();

    PieceMove createMove(Cell from, Cell to);
}
