package app.ai;

import com.rensalix.serializable.settings.AIDifficulty;

/**
 * What each computer level sets.
 */
public interface DifficultyParameters {
    /** Plies from the start during which the opening book is played. */
    int getDepth(AIDifficulty difficulty);

    /** Search depth of the engine. */
    int getMoveLimit(AIDifficulty difficulty);

    /** Percent chance of a random legal move. */
    int getRandomness(AIDifficulty difficulty);

    /** Seconds given to each ply. */
    int getTimeLimit(AIDifficulty difficulty);
}
