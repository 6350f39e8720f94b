package chess.common.observable;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Holds a value; an observer hears of it at once when one is set, and of every later set.
 */
public class Observable<T> {
    public final List<Consumer<? super T>> observers = new ArrayList<>();
    public T value;

    public void observe(Consumer<? super T> observer) {
        observers.add(observer);
        if (value != null) {
            observer.accept(value);
        }
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
        for (Consumer<? super T> observer : new ArrayList<>(observers)) {
            observer.accept(value);
        }
    }
}
