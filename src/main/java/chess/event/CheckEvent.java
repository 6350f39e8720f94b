/*
 * A game event whose type is always CHECK.
 */
package chess.event;

public class CheckEvent implements GameEvent {
    @Override
    public GameEventType getType() {
        return GameEventType.CHECK;
    }
}
