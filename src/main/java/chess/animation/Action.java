/*
 * Wraps a runnable as an animation step that finishes at once; its name is its text form.
 */
package chess.animation;

/**
 * Runs its runnable at once and is done.
 */
public class Action extends Animation {
    public final Runnable runnable;
    public final String name;

    public Action(Runnable runnable, String name) {
        this.runnable = runnable;
        this.name = name;
    }

    @Override
    public void run(Runnable onDone) {
        // The runnable finishes before onDone, so a chained step sees its effects.
        runnable.run();
        onDone.run();
    }

    @Override
    public String toString() {
        return name;
    }
}
