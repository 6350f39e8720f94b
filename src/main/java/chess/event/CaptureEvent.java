/*
 * A game event whose type is always CAPTURE.
 */
package chess.event;

public class CaptureEvent implements GameEvent {
    @Override
    public GameEventType getType() {
        return GameEventType.CAPTURE;
    }
}
