package chess.scene;

import chess.ui.Board;

/**
 * The board changed size or position.
 */
public class BoardChangeEvent {
    public final Board<?, ?, ?> board;

    public BoardChangeEvent(Board<?, ?, ?> board) {
        this.board = board;
    }
}
