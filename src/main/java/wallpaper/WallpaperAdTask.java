/*
 * Runs the given action first, then passes 500 and a WallpaperSetTask, built from the same bitmap,
 * manager and shared flag holder, to lp.c. applyWallpaper either runs this task at once when ads
 * are removed or stores it as the pending action.
 */
package wallpaper;

import android.app.WallpaperManager;
import android.graphics.Bitmap;

import com.google.android.gms.internal.ads.lp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class WallpaperAdTask extends Lambda implements Function0 {
    public final Function0<Unit> action;
    public final Bitmap bitmap;
    public final WallpaperManager manager;
    public final ObjectRef<Integer> index;

    public WallpaperAdTask(Function0<Unit> action, Bitmap bitmap, WallpaperManager manager, ObjectRef<Integer> index) {
        super(0);
        this.action = action;
        this.bitmap = bitmap;
        this.manager = manager;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        action.invoke();
        lp.c(500L, new WallpaperSetTask(bitmap, manager, index));
        return Unit.INSTANCE;
    }
}
