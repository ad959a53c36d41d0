/*
 * Sets the bitmap as wallpaper, using the flag in the shared ObjectRef as it stands when invoke
 * runs. WallpaperAdTask creates it after running its action. Below API 24 the flag stays null and
 * is never read.
 */
package wallpaper;

import android.app.WallpaperManager;
import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class WallpaperSetTask extends Lambda implements Function0 {
    public final Bitmap bitmap;
    public final WallpaperManager manager;
    public final ObjectRef<Integer> index;

    public WallpaperSetTask(Bitmap bitmap, WallpaperManager manager, ObjectRef<Integer> index) {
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
