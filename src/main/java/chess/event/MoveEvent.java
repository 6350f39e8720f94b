/*
 * A game event whose type is always MOVE.
 */
package chess.event;

public class MoveEvent implements GameEvent {
    @Override
    public GameEventType getType() {
        return GameEventType.MOVE;
    }
}
