/*
 * Two colour helpers: one darkens a colour through HSV, and one wraps a colour as a state list.
 */
package colors;

import android.content.res.ColorStateList;
import android.graphics.Color;

/**
 * Colour helpers of the settings and customize screens.
 */
public final class ColorHelper {
    private ColorHelper() {
    }

    /** The colour with its HSV value scaled by 0.8, alpha kept. */
    public static int darker(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Hue and saturation are kept. Example: white has value 1.0, which becomes 0.8, a grey of
        // 204 per channel.
        hsv[2] *= 0.8f;
        return Color.HSVToColor(Color.alpha(color), hsv);
    }

    public static ColorStateList toColorStateList(int color) {
        return ColorStateList.valueOf(color);
    }
}
