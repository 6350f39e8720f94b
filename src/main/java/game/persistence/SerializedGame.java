/*
 * Pairs serialized game bytes with a GameState; the array is kept by reference.
 */
package game.persistence;

import chess.game.GameState;

public class SerializedGame {
    public final byte[] data;
    public final GameState state;

    public SerializedGame(byte[] data, GameState state) {
        this.data = data;
        this.state = state;
    }
}
