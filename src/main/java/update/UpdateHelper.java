/*
 * Adds nothing to UpdateChecker and only forwards the activity to its constructor.
 */
package update;

import android.app.Activity;

import updates.UpdateChecker;

/**
 * MainActivity's update check (the name MainActivity gives UpdateChecker).
 */
public final class UpdateHelper extends UpdateChecker {
    public UpdateHelper(Activity activity) {
        super(activity);
    }
}
