/*
 * Shades a colour toward black and wraps colours as state lists.
 */
package colors;

import android.content.res.ColorStateList;
import android.graphics.Color;

/**
 * Colour helpers of the main screen.
 */
public final class ColorUtils {
    private ColorUtils() {
    }

    /** The colour mixed with 20% black. */
    public static int shadeColor(int color) {
        // Each channel, alpha included, becomes 0.8 × colour + 0.2 × black: white's 255 goes to
        // 204, and an alpha of 128 rises to about 153.
        return androidx.core.graphics.ColorUtils.blendARGB(color, Color.BLACK, 0.2f);
    }

    public static ColorStateList toColorStateList(int color) {
        return ColorStateList.valueOf(color);
    }
}
