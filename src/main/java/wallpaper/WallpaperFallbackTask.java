/*
 * A deferred job that sets the bitmap as wallpaper. It reads the flag from the shared ObjectRef
 * when invoke runs, not when the task is built. applyWallpaper uses it when no wallpaper ad
 * controller exists.
 */
package wallpaper;

import android.app.WallpaperManager;
import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class WallpaperFallbackTask extends Lambda implements Function0 {
    public final Bitmap bitmap;
    public final WallpaperManager manager;
    public final ObjectRef<Integer> index;

    public WallpaperFallbackTask(Bitmap bitmap, WallpaperManager manager, ObjectRef<Integer> index) {
        super(0);
        this.bitmap = bitmap;
        this.manager = manager;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        WallpaperUtilsKt.setWallpaperBitmap(bitmap, manager, index.element);
        return Unit.INSTANCE;
    }
}
