package colors;

import android.graphics.Color;

/**
 * Turns a palette entry ("#RRGGBB") into an ARGB colour int.
 */
public final class ColorConverter {
    private ColorConverter() {
    }

    public static int toArgb(Object hex) {
        return Color.parseColor((String) hex);
    }
}
