package com.rensalix.serializable.settings;

/**
 * Computer levels, easiest first.
 */
public enum AIDifficulty {
    EASY, MEDIUM, HARD, EXPERT;

    /**
     * Picks the argument of the given level, in declaration order.
     */
    public static int get(AIDifficulty difficulty, int easy, int medium, int hard, int expert) {
        switch (difficulty) {
            case EASY:
                return easy;
            case MEDIUM:
                return medium;
            case HARD:
                return hard;
            default:
                return expert;
        }
    }
}
