/*
 * Reports that the wallpaper was set by showing the wallpaper_set snackbar on MainActivity.
 * SnackbarSetupAction is passed along, so the post-action handler runs once that snackbar appears.
 */
package app.ui2;

import com.brarelix.tex.R;
import com.brarelix.tex.activities.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WallpaperAction extends Lambda<Unit> implements Function0<Unit> {
    public final MainActivity  activity;

    public WallpaperAction(MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        SnackbarSetupAction action = new SnackbarSetupAction(activity);
        int requestCode = MainActivity.DEFAULT_VALUE;
        activity.showSnackbar(R.string.wallpaper_set, action);
        return Unit.INSTANCE;
    }
}
