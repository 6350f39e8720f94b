/*
 * Captures the generic type TwoPlayerBoardGameState<Cell, Dimension, ChessPieceMove> through
 * Guava's TypeToken subclass pattern, so the full type argument survives erasure and can be read
 * at runtime.
 */
package app.di;

import com.google.common.reflect.TypeToken;
import com.rensalix.serializable.chess.models.ChessPieceMove;
import com.rensalix.serializable.state.TwoPlayerBoardGameState;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;


public class BoardStateHolder extends TypeToken<TwoPlayerBoardGameState<Cell, Dimension, ChessPieceMove>> {
    public BoardStateHolder(GameFactory module) {
    }


}
