// Stand-in for the host: Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 class,
// which the SDK 35 android-all jar lacks, so WallpaperManager could not load under the tests.
// Only the member the shadow calls.
package android.app.wallpaper;

import android.graphics.Rect;
import android.util.SparseArray;

public final class WallpaperDescription {
    /**
     * Returns a new, empty SparseArray on every call, so any caller finds no crop hints.
     */
    public SparseArray<Rect> getCropHints() {
        return new SparseArray<>();
    }
}
