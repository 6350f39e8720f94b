package model;

/**
 * Holds the type token of a saved model.
 */
public final class ModelHolder<T> {
    public final T type;

    public ModelHolder(T type) {
        this.type = type;
    }
}
