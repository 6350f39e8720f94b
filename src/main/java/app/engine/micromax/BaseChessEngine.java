/*
 * Base for chess engines: each construction gets a per-class logger and logs the class name. The
 * first construction also fills the static shared MicromaxEngine.state with a transposition table,
 * a centre-distance board and hash-key bytes, then marks that state initialized.
 */
package app.engine.micromax;

import game.logging.GameContext;
import game.logging.InfoLogger;
import game.logging.Logger;
import com.boardgame.random.SeededRandom;

public abstract class BaseChessEngine  {

    /**
     * Factory hook so callers can produce engine instances without naming a subclass.
     */
    public interface Creator {
        BaseChessEngine create();
    }

    public final Logger logger;

    public BaseChessEngine(GameContext context){
        logger = context.getLogger(getClass());
        ((InfoLogger) logger).info("Initialize chess engine class: "  + getClass().getName());
        MicromaxSearch state = MicromaxEngine.state;
        // The shared engine tables are built only once
        if (!state.initialized) {
            state.table = new MicromaxSearch.TranspositionTable(524288);
            state.column = 8;
            // Each loop tests its counter before decrementing it, so the body sees the decremented
            // value.
            while (state.nonZero(state.column--)) {
                state.row = 8;
                while (state.nonZero(state.row--)) {
                    // Squared distance of the square from the board centre
                    state.board[state.row * 16 + state.column + 8] =
                            (byte) ((state.row - 3.5) * (state.row - 3.5) + (state.column - 4) * (state.column - 4));
                }
            }
            // Fill the hash keys from a linear congruential generator
            state.keyIndex = 1035;
            // Starting at 1035 with post-decrement, indices 1034 down to 136 are written, 899
            // entries in all.
            while (state.keyIndex-- > 136) {
                SeededRandom random = state.random;
                random.seed = (random.seed * 8121L + 28411L) % 134456L;
                state.evalTable[state.keyIndex] = (byte) ((int) random.seed >> 9);
            }
            state.initialized = true;
        }
    }

}
