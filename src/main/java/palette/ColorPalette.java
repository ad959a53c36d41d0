/*
 * Built once when the class loads, which first loads WallpaperColors. Each entry is
 * ColorConverter.toArgb of the string at the same index, so both arrays keep the same length and
 * order.
 */
package palette;

import kotlin.random.Random;

import colors.ColorConverter;
import wallpaper.WallpaperColors;

/**
 * The palette the main screen picks its first background from: WallpaperColors' colours as ARGB.
 */
public final class ColorPalette {
    public static final int[] colors = new int[WallpaperColors.colors.length];

    static {
        for (int i = 0; i < colors.length; i++) {
            colors[i] = ColorConverter.toArgb(WallpaperColors.colors[i]);
        }
    }

    private ColorPalette() {
    }

    public static Random randomGenerator() {
        return WallpaperColors.randomSource();
    }
}
