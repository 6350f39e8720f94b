package engine.game.identity.core;

/**
 * Something known by an id.
 */
public interface Identifiable {

    /**
     * Makes the values of a type from their ids.
     */
    interface Creator<T> {
        T[] values();

        T create(int id);
    }
}
