package com.boardgame.random;

/**
 * Holds the seed of a linear congruential generator that its user steps.
 */
public class SeededRandom {
    public long seed;

    public SeededRandom(long seed) {
        this.seed = seed;
    }
}
