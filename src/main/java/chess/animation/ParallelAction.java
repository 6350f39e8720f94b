package chess.animation;

import java.util.List;

/**
 * Starts all its animations together and is done when the last of them is.
 */
public class ParallelAction extends Animation {
    public final List<Animation> animations;

    public ParallelAction(List<Animation> animations) {
        this.animations = animations;
    }

    @Override
    public void run(Runnable onDone) {
        int[] running = {animations.size()};
        if (running[0] == 0) {
            onDone.run();
            return;
        }
        for (Animation animation : animations) {
            animation.run(() -> {
                if (--running[0] == 0) {
                    onDone.run();
                }
            });
        }
    }
}
