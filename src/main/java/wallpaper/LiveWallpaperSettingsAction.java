/*
 * A two-argument callback that ignores both arguments, opens the live wallpaper picker for the
 * stored context, and returns Unit.
 */
package wallpaper;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class LiveWallpaperSettingsAction extends Lambda implements Function2 {
    public final Context context;

    public LiveWallpaperSettingsAction(Context context) {
        super(2);
        this.context = context;
    }

    @Override
    public final Object invoke(Object i, Object optionData) {
        WallpaperUtilsKt.startLiveWallpaperPicker(context);
        return Unit.INSTANCE;
    }
}
