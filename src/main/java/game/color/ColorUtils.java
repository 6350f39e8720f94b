package game.color;

import com.badlogic.gdx.graphics.Color;

public final class ColorUtils {

    /**
     * Hue, saturation and value from 0 to 1, to an opaque 0xAARRGGBB colour.
     */
    public static int fromHsv(float hue, float saturation, float value) {
        return Color.argb8888(new Color(0, 0, 0, 1).fromHsv(hue * 360f, saturation, value));
    }
}
