/*
 * Handles two unrelated callbacks, and which one works depends on the owner passed in. Each
 * callback casts owner to a different type, CrashlyticsCore or ReviewPrompter, and a mismatch
 * throws ClassCastException. The analytics callback takes the connection from the provider and
 * registers a listener on it. The review callback records in preferences that a review was given.
 */
package app.crashlytics;

import android.content.SharedPreferences;
import android.util.Log;

import analytics.AnalyticsConnection;

import deferred.DeferredValue;
import deferred.ValueProvider;

import review.ReviewPrompter;

import runtime.ParamsKt;

import tasks.CompleteListener;
import tasks.PendingTask;

public final class AnalyticsListener implements DeferredValue.Handler, CompleteListener {
    public final Object owner;

    public AnalyticsListener(Object obj) {
        this.owner = obj;
    }

    @Override // DeferredValue.Handler
    public final void onAnalyticsAvailable(ValueProvider provider) {
        ((CrashlyticsCore) this.owner).getClass();
        // Level 3 is Log.DEBUG, so this message is printed only when debug logging is enabled for
        // the tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "AnalyticsConnector now available.", null);
        }
        AnalyticsConnection connection = (AnalyticsConnection) provider.get();
        connection.registerListener();
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
        }
        connection.registerListener();
        Log.w("FirebaseCrashlytics", "Could not register Firebase Analytics listener; a listener is already registered.", null);
    }

    @Override // CompleteListener
    public final void onReviewFlowCompleted(PendingTask task) {
        ReviewPrompter prompter = (ReviewPrompter) this.owner;
        ParamsKt.checkParameter(prompter, "this$0");
        ParamsKt.checkParameter(task, "it");
        // Both values go in one edit, so apply() writes them together: in memory at once, on disk
        // in the background, with no failure reported to the caller.
        SharedPreferences.Editor editor = prompter.preferences.edit();
        ParamsKt.checkValue(editor, "editor");
        editor.putInt("reviewThreshold", 0);
        editor.putBoolean("hasGivenReview", true);
        editor.apply();
    }
}
