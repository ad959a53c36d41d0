/*
 * Parses colour strings with Color.parseColor.
 */
package colors;

import android.graphics.Color;

/**
 * Turns a palette entry ("#RRGGBB") into an ARGB colour int.
 */
public final class ColorConverter {
    private ColorConverter() {
    }

    /**
     * Example: "#336699" gives 0xFF336699, with full alpha added; a malformed string throws
     * IllegalArgumentException.
     */
    public static int toArgb(String hex) {
        return Color.parseColor(hex);
    }
}
