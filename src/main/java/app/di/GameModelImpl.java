/*
 * A GameModel subclass whose constructor takes a ChessModule but adds no state.
 */
package app.di;

import chess.game.GameModel;

public class GameModelImpl extends GameModel {

    public GameModelImpl(ChessModule module) {
    }

}
