/*
 * Carries one flag for whether sound is on; it cannot change after construction.
 */
package app.board.sound;

public final class SoundSettings {
    public final boolean enabled;

    public SoundSettings(boolean enabled) {
        this.enabled = enabled;
    }
}
