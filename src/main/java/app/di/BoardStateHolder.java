package app.di;

import com.rensalix.serializable.chess.models.ChessPieceMove;
import com.rensalix.serializable.state.TwoPlayerBoardGameState;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

import e.f.c.e.h_2;

/**
 * The constructor ignores its GameFactory argument and stores nothing.
 */
public class BoardStateHolder extends h_2<TwoPlayerBoardGameState<Cell, Dimension, ChessPieceMove>> {
    public BoardStateHolder(GameFactory chessModule) {
    }


}
