package chess.animation;

/**
 * Something shown over time; run calls onDone once it has finished.
 */
public abstract class Animation {

    public abstract void run(Runnable onDone);

    /**
     * This animation, then the next one once this one has finished.
     */
    public Animation then(Animation next) {
        Animation first = this;
        return new Animation() {
            @Override
            public void run(Runnable onDone) {
                first.run(() -> next.run(onDone));
            }
        };
    }

    public void start() {
        run(() -> { });
    }
}
