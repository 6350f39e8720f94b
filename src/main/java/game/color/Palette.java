/*
 * Fixed opaque colours as 0xAARRGGBB ints, paired as base and Alt constants, plus a single
 * unpaired contrast white.
 */
package game.color;

/**
 * Named colours as 0xAARRGGBB ints; each Alt is a lighter variant.
 */
public final class Palette {
    /**
     * The top byte FF makes each constant fully opaque; the remaining three bytes are red, green
     * and blue.
     */
    public static final int base = 0xFF3E2723;
    public static final int baseAlt = 0xFF6D4C41;
    public static final int primary = 0xFFB58863;
    public static final int primaryAlt = 0xFFF0D9B5;
    public static final int secondary = 0xFF4A7A3A;
    public static final int secondaryAlt = 0xFFA9D18E;
    public static final int tertiary = 0xFF2F5D8A;
    public static final int tertiaryAlt = 0xFFA7C7E7;
    public static final int accent = 0xFFE0A100;
    public static final int accentAlt = 0xFFFFE08A;
    public static final int muted = 0xFF8C8C8C;
    public static final int mutedAlt = 0xFFC8C8C8;
    public static final int contrast = 0xFFFFFFFF;
}
