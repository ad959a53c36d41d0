/*
 * Called only when the task that fetches AppUpdateInfo succeeds; failed tasks never reach it.
 * Every success builds a fresh ListenerDispatcher around the same UpdateHelper, so nothing else is
 * kept between calls.
 */
package tasks;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;

import app.crashlytics.ListenerDispatcher;
import update.UpdateHelper;

/**
 * Receives the update info and starts the update flow when an update is available
 * (ListenerDispatcher.onPurchaseUpdate holds the rule).
 */
public final class UpdateInfoListener implements OnSuccessListener<AppUpdateInfo> {
    public final UpdateHelper updateHelper;

    public UpdateInfoListener(UpdateHelper updateHelper) {
        this.updateHelper = updateHelper;
    }

    @Override
    public void onSuccess(AppUpdateInfo appUpdateInfo) {
        new ListenerDispatcher(updateHelper).onPurchaseUpdate(appUpdateInfo);
    }
}
