package chess.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Hands every posted event to each subscriber, in the order they subscribed.
 */
public class EventBus<E> {
    public final List<Consumer<E>> listeners = new ArrayList<>();

    public void subscribe(Consumer<E> listener) {
        listeners.add(listener);
    }

    public void post(E event) {
        for (Consumer<E> listener : new ArrayList<>(listeners)) {
            listener.accept(event);
        }
    }
}
