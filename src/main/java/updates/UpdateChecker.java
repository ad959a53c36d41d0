/*
 * Bundles what an immediate in-app update needs: the activity to launch from, options fixed to
 * AppUpdateType.IMMEDIATE, and an AppUpdateManager.
 */
package updates;

import android.app.Activity;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The update check of an activity: Play's AppUpdateManager, and the activity and options an
 * immediate update flow starts with.
 */
public class UpdateChecker {
    public final Activity launchTarget;
    public final AppUpdateOptions launchArgument = AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE);
    public final Lazy<AppUpdateManager> updateManager;

    public UpdateChecker(Activity activity) {
        this.launchTarget = activity;
        // The manager is created only on its first read, so building a checker costs nothing until
        // then. Later reads return that same manager.
        this.updateManager = LazyKt.lazy(() -> AppUpdateManagerFactory.create(activity));
    }
}
