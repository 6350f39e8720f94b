/*
 * A game event whose type is always PROMOTION.
 */
package chess.event;

public class PromotionEvent implements GameEvent {
    @Override
    public GameEventType getType() {
        return GameEventType.PROMOTION;
    }
}
