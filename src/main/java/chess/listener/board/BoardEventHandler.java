package chess.listener.board;

import chess.scene.BoardChangeEvent;

/**
 * Told of every change of the board's size or position.
 */
public interface BoardEventHandler {
    void onBoardChanged(BoardChangeEvent event);
}
