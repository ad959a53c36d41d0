/*
 * Turns the index of a chosen sheet option into a wallpaper action on the activity's bitmap: 0
 * sets the home screen, 1 the lock screen, 2 both, and 3 opens the live wallpaper picker. The
 * Option argument is unused.
 */
package wallpaper;

import android.graphics.Bitmap;
import android.os.Build;

import com.maxkeppeler.sheets.option.Option;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.main.MainActivity2;

public final class WallpaperChoiceAction extends Lambda<Unit> implements Function2<Integer, Option, Unit> {
    public final MainActivity2 activity;
    public final Bitmap bitmap;
    public final Function0<Unit> action;

    public WallpaperChoiceAction(MainActivity2 activity, Bitmap bitmap, Function0<Unit> action) {
        super(2);
        this.activity = activity;
        this.bitmap = bitmap;
        this.action = action;
    }

    @Override
    public final Unit invoke(Integer i, Option optionData) {
        // Any index outside 0 to 3 matches no case, so nothing happens and Unit is still returned.
        switch (((Number) i).intValue()) {
            case 0:
                WallpaperUtilsKt.applyWallpaper(activity, bitmap, 1, action);
                break;
            case 1:
                // Only from API 24 can a wallpaper target the lock screen alone. On older devices
                // this option opens the live wallpaper picker instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    WallpaperUtilsKt.applyWallpaper(activity, bitmap, 2, action);
                } else {
                    WallpaperUtilsKt.startLiveWallpaperPicker(activity);
                }
                break;
            case 2:
                WallpaperUtilsKt.applyWallpaper(activity, bitmap, 3, action);
                break;
            case 3:
                WallpaperUtilsKt.startLiveWallpaperPicker(activity);
                break;
        }
        return Unit.INSTANCE;
    }
}
