/*
 * Tracks the activity most recently started or resumed anywhere in the application, so subclasses
 * can show a full-screen ad on it. Registering in the constructor means tracking begins as soon as
 * an instance exists.
 */
package admanager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Keeps track of the activity in front, on which an ad can be shown.
 */
public abstract class AdManagerBase implements Application.ActivityLifecycleCallbacks {
    public Activity currentActivity;

    public AdManagerBase(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Set on start as well, so an activity that is visible but not yet resumed can already be
        // used.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the tracked activity clears it: if A is destroyed after B has started, B stays
        // current.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
