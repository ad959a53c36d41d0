/*
 * Fixed menu contents for the app's option sheets, each entry an Option built from an icon, a
 * title and a subtitle. Every list is created once when the class is first used and is shared by
 * all callers as one public mutable ArrayList, so a caller that edits a list changes it for every
 * later user. mainOptions holds six entries, fontOptions four and editOptions three.
 * wallpaperOptions is picked in the static block from two candidate lists by the device's API
 * level, and that choice is fixed for the life of the process.
 */
package app.textedit;

import android.os.Build;

import com.brarelix.tex.R;

import java.util.ArrayList;

import com.maxkeppeler.sheets.option.Option;

import kotlin.collections.CollectionsKt;

public final class MenuOptions {

    // Main options
    public static final ArrayList<Option> mainOptions = CollectionsKt.arrayListOf(
            new Option[] {
                    new Option(R.drawable.save_only, "Save", "Save to Gallery", null),
                    new Option(R.drawable.menu_share, "Share", "Share via other apps", null),
                    new Option(R.drawable.phone_wall, "Wallpaper",
                            "Set home / lock screen wallpaper", null),
                    new Option(R.drawable.color, "Color Only", "Use only colors & no texts", null),
                    new Option(R.drawable.history, "History", "Check previous edits", null),
                    new Option(R.drawable.menu_settings, "Settings", "Wallpaper settings", null)
            });

    // Font options to change the typeface, color, background color, and
    // more
    public static final ArrayList<Option> fontOptions = CollectionsKt.arrayListOf(
            new Option[] {
                    new Option(R.drawable.font, "Font", "Customize text font", null),
                    new Option(R.drawable.font_color, "Text Color", "Customize text color", null),
                    new Option(
                            R.drawable.color_fill, "Background Color", "Customize background color", null),
                    new Option(R.drawable.palette, "Customize", "Customize your texts more", null)
            });

    // Options when setting the wallpaper,
    // depending on the API level.
    public static final ArrayList<Option> wallpaperOptions;

    static {
        // Used on devices below API 24, where only the home-screen wallpaper and the live
        // wallpaper are offered, so this list has two entries.
        ArrayList<Option> legacyOptions =
                CollectionsKt.arrayListOf(
                        new Option[] {
                                new Option(
                                        R.drawable.phone_wall,
                                        "Set Wallpaper",
                                        "Set as home screen wallpaper", null),
                                new Option(
                                        R.drawable.auto,
                                        "Live Wallpaper",
                                        "Set color changing live wallpapers", null)
                        });

        // The options for API 24 and above
        ArrayList<Option> newOptions =
                CollectionsKt.arrayListOf(
                        new Option[] {
                                new Option(
                                        R.drawable.phone_wall,
                                        "Home Screen",
                                        "Set as home screen wallpaper", null),
                                new Option(
                                        R.drawable.lock_screen_wall,
                                        "Lock Screen",
                                        "Set as lock screen wallpaper", null),
                                new Option(
                                        R.drawable.both_wall,
                                        "Both Screens",
                                        "Set as both home & lock screen wallpapers", null),
                                new Option(
                                        R.drawable.auto,
                                        "Live Wallpaper",
                                        "Set color changing live wallpapers", null)
                        });

        // Build.VERSION_CODES.N is API 24. Both candidate lists are built, but only the selected
        // one is kept: a device on API 24 or later gets the four-entry list, and an older device
        // gets the two-entry one.
        wallpaperOptions = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ? newOptions : legacyOptions;
    }

    // Options when history item has been clicked
    public static final ArrayList<Option> editOptions =
            CollectionsKt.arrayListOf(
                    new Option[] {
                            new Option(R.drawable.send, "Edit", "Edit/Customize again", null),
                            new Option(
                                    R.drawable.menu_share,
                                    "Share",
                                    "Share the quote/text via other apps", null),
                            new Option(R.drawable.delete, "Delete", "Delete this item from history", null)
                    });
}
