/*
 * Maps each AIDifficulty to fixed engine tuning numbers through AIDifficulty.get, which receives
 * four values for each setting. getTimeLimit returns 14 for every difficulty.
 */
package app.di;

import com.rensalix.serializable.settings.AIDifficulty;

import app.ai.DifficultyParameters;

public class DifficultyRules implements DifficultyParameters {

    public DifficultyRules(ChessModule module) {


    }

    @Override
    public int getDepth(AIDifficulty difficulty) {
        return AIDifficulty.get(difficulty, 9,5,1,0);
    }

    @Override
    public int getMoveLimit(AIDifficulty difficulty) {
        return AIDifficulty.get(difficulty, 4,7,9,9);
    }

    @Override
    public int getRandomness(AIDifficulty difficulty) {
        return AIDifficulty.get(difficulty, 60,40,10,0);
    }

    @Override
    public int getTimeLimit(AIDifficulty difficulty) {
        return 14;
    }
}
