package chess.event;

/**
 * Something that happened in the game, told apart by its type.
 */
public interface GameEvent {
    GameEventType getType();
}
