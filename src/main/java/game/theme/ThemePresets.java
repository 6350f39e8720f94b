/*
 * Builds fixed IntPair colour presets from Palette once, in two static blocks that run in textual
 * order. IntPair keeps only its first two arguments, so each third Palette value is dropped.
 * whiteHighlight and blackHighlight use the same three values but are separate objects. greyTile
 * pairs a palette shade with a darker copy made by an RGB-to-HSV conversion done inline and passed
 * back through ColorUtils.fromHsv.
 */
package game.theme;

import game.color.ColorUtils;
import game.color.Palette;
import com.badlogic.gdx.math.MathUtils;

public final class ThemePresets {
    public static final IntPair whiteTile;
    public static final IntPair blackTile;
    public static final IntPair whiteHighlight;
    public static final IntPair blackHighlight;
    public static final IntPair greyTile;
    static {
        whiteTile = new IntPair(Palette.primary,
                Palette.primaryAlt, Palette.contrast);
        blackTile = new IntPair(Palette.tertiary,
                Palette.tertiaryAlt, Palette.base);
        whiteHighlight = new IntPair(Palette.secondary,
                Palette.secondaryAlt, Palette.base);
        blackHighlight = new IntPair(Palette.secondary,
                Palette.secondaryAlt, Palette.base);

        // same hue and saturation as the base colour, brightness lowered by 10%
        int shade = Palette.mutedAlt;
        // The shift binds tighter than the mask, so each channel is one 8-bit field of an RRGGBB
        // layout and any higher bits are ignored.
        int red = shade >> 16 & 0xff;
        int green = shade >> 8 & 0xff;
        int blue = shade & 0xff;
        int max = Math.max(blue, Math.max(red, green));
        int min = Math.min(blue, Math.min(red, green));
        float hue;
        // Equal channels mean grey, so hue is set to 0; this also keeps range from being a zero
        // divisor, and the same test shields saturation from a zero max.
        if (max == min) {
            hue = 0.0f;
        } else {
            float range = max - min;
            float redDistance = (max - red) / range;
            float greenDistance = (max - green) / range;
            float blueDistance = (max - blue) / range;
            // For red 200, green 100, blue 50: range is 150, the distances are 0, 0.667 and 1, red
            // is max, so hue = (1 - 0.667) / 6 = 0.056.
            hue = (red == max ? blueDistance - greenDistance
                    : green == max ? redDistance + 2.0f - blueDistance
                    : greenDistance + 4.0f - redDistance) / 6.0f;
            if (hue < 0.0f) {
                hue += 1.0f;
            }
        }
        float saturation = max == min ? 0.0f : (float) (max - min) / max;
        float value = max / 255.0f;
        // Continuing that example, saturation is 0.75 and value 0.784, and the brightness term
        // (-10 + 100) * 0.784 / 100 gives 0.706, clamped to [0, 1].
        greyTile = new IntPair(shade,
                ColorUtils.fromHsv(hue, saturation,
                        MathUtils.clamp((MathUtils.clamp(-10.0f, -100.0f, 100.0f) + 100.0f)
                                * value / 100.0f, 0.0f, 1.0f)),
                Palette.base);
    }

    public static final IntPair lightBorder;
    public static final IntPair darkBorder;
    public static final IntPair markerColor;

    static {
        lightBorder = new IntPair(Palette.muted,
                Palette.mutedAlt, Palette.base);
        darkBorder = new IntPair(Palette.base,
                Palette.baseAlt, Palette.contrast);
        markerColor = new IntPair(Palette.accent,
                Palette.accentAlt, Palette.base);
    }

}
