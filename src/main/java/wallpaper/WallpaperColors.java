/*
 * A fixed table of sixteen hex colour strings plus the random source used to pick from it.
 * randomSource always returns the same Random.Default instance.
 */
package wallpaper;

import colors.ColorConverter;

import kotlin.random.Random;

/**
 * The palette the live wallpaper and the main screen pick their colours from.
 */
public final class WallpaperColors {
    public static final String[] colors = new String[] {
            "#F44336", "#E91E63", "#9C27B0", "#673AB7", "#3F51B5", "#2196F3", "#03A9F4", "#00BCD4",
            "#009688", "#4CAF50", "#8BC34A", "#CDDC39", "#FFC107", "#FF9800", "#FF5722", "#607D8B"
    };

    private WallpaperColors() {
    }

    public static Random randomSource() {
        return Random.Default;
    }

    /** The colour the live wallpaper settles on when "use_palette" is off. */
    public static int defaultColor() {
        // Converted afresh on every call; the string equals the palette entry at index 4.
        return ColorConverter.toArgb("#3F51B5");
    }
}
