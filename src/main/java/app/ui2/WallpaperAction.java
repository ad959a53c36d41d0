package app.ui2;

import com.brarelix.tex.R;
import com.brarelix.tex.activities.MainActivity;

import a9.k_2;

public final class WallpaperAction extends l9.k_2 implements k9.a_2 {
    public final MainActivity  activity;

    public WallpaperAction(MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object k() {
        // Shows the wallpaper-set snackbar. SnackbarSetupAction hooks the post-action handler into
        // it.
        SnackbarSetupAction action = new SnackbarSetupAction(activity);
        int requestCode = MainActivity.DEFAULT_VALUE;
        activity.showSnackbar(R.string.wallpaper_set, action);
        return k_2.a;
    }
}
