package app.textedit;

import android.os.Build;

import androidx.lifecycle.v_2;

import com.brarelix.tex.R;

import java.util.ArrayList;

import app.options.OptionData;

/**
 * Option lists for the text editor's menus. Each list is built once when the class loads and is
 * shared by every caller. The fields are final, but the lists themselves can still be changed, and
 * any change is seen everywhere.
 */
public final class MenuOptions {

    // Main options
    public static final ArrayList<OptionData> mainOptions = v_2.c(
            new OptionData[] {
                    new OptionData(R.drawable.save_only, "Save", "Save to Gallery"),
                    new OptionData(R.drawable.menu_share, "Share", "Share via other apps"),
                    new OptionData(R.drawable.phone_wall, "Wallpaper",
                            "Set home / lock screen wallpaper"),
                    new OptionData(R.drawable.color, "Color Only", "Use only colors & no texts"),
                    new OptionData(R.drawable.history, "History", "Check previous edits"),
                    new OptionData(R.drawable.menu_settings, "Settings", "Wallpaper settings")
            });

    // Font options to change the typeface, color, background color, and
    // more
    public static final ArrayList<OptionData> fontOptions = v_2.c(
            new OptionData[] {
                    new OptionData(R.drawable.font, "Font", "Customize text font"),
                    new OptionData(R.drawable.font_color, "Text Color", "Customize text color"),
                    new OptionData(
                            R.drawable.color_fill, "Background Color", "Customize background color"),
                    new OptionData(R.drawable.palette, "Customize", "Customize your texts more")
            });

    // Options when setting the wallpaper,
    // depending on the API level.
    public static final ArrayList<OptionData> wallpaperOptions;

    static {
        // Both lists reuse drawables but place entries differently. "Live Wallpaper" is index 1
        // here and index 3 in the newer list.
        ArrayList<OptionData> legacyOptions =
                v_2.c(
                        new OptionData[] {
                                new OptionData(
                                        R.drawable.phone_wall,
                                        "Set Wallpaper",
                                        "Set as home screen wallpaper"),
                                new OptionData(
                                        R.drawable.auto,
                                        "Live Wallpaper",
                                        "Set color changing live wallpapers")
                        });

        // The options for API 24 and above
        ArrayList<OptionData> newOptions =
                v_2.c(
                        new OptionData[] {
                                new OptionData(
                                        R.drawable.phone_wall,
                                        "Home Screen",
                                        "Set as home screen wallpaper"),
                                new OptionData(
                                        R.drawable.lock_screen_wall,
                                        "Lock Screen",
                                        "Set as lock screen wallpaper"),
                                new OptionData(
                                        R.drawable.both_wall,
                                        "Both Screens",
                                        "Set as both home & lock screen wallpapers"),
                                new OptionData(
                                        R.drawable.auto,
                                        "Live Wallpaper",
                                        "Set color changing live wallpapers")
                        });

        // Chosen once, at class load. API 24 (N) and above get the home/lock/both options; older
        // releases get the two-entry list. Code that acts on a clicked position must apply the
        // same SDK check.
        wallpaperOptions = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ? newOptions : legacyOptions;
    }

    // Options when history item has been clicked
    public static final ArrayList<OptionData> editOptions =
            v_2.c(
                    new OptionData[] {
                            new OptionData(R.drawable.send, "Edit", "Edit/Customize again"),
                            new OptionData(
                                    R.drawable.menu_share,
                                    "Share",
                                    "Share the quote/text via other apps"),
                            new OptionData(R.drawable.delete, "Delete", "Delete this item from history")
                    });
}
