package game.theme;

/**
 * Holds two colour ints, first from colour1 and second from colour2; colour3 is not kept.
 */
public class IntPair {
    public final int second;
    public final int first;

    public IntPair(int colour1, int colour2, int colour3) {
        this.first = colour1;
        this.second = colour2;
    }
}
