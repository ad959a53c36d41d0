// Stand-in for Firebase Crashlytics (not served): the data collection switch (the library's
// DataCollectionArbiter). The choice is stored in the "com.google.firebase.crashlytics"
// preferences under "firebase_crashlytics_collection_enabled"; without a stored value the
// manifest meta-data of that name decides, and without either, collection is on. enabledTask is
// completed while collection is on.
package crashreport;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.tasks.TaskCompletionSource;

import firebase.FirebaseApp;

public final class CrashlyticsSettings {
    private static final String KEY = "firebase_crashlytics_collection_enabled";

    public final FirebaseApp firebaseApp;
    public final SharedPreferences preferences;
    public final Object taskLock = new Object();
    public TaskCompletionSource<Void> enabledTask = new TaskCompletionSource<>();
    public boolean taskResolved;
    public boolean fromManifest;
    public Boolean collectionEnabled;

    CrashlyticsSettings(FirebaseApp app) {
        this.firebaseApp = app;
        Context context = app.applicationContext;
        this.preferences = context.getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE);
        if (preferences.contains(KEY)) {
            collectionEnabled = preferences.getBoolean(KEY, true);
        } else {
            collectionEnabled = readManifestValue(context);
            fromManifest = collectionEnabled != null;
        }
        synchronized (taskLock) {
            if (isCollectionEnabled()) {
                enabledTask.trySetResult(null);
                taskResolved = true;
            }
        }
    }

    /**
     * The manifest's "firebase_crashlytics_collection_enabled" meta-data, or null when absent.
     */
    public Boolean readManifestValue(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.containsKey(KEY)) {
                return info.metaData.getBoolean(KEY);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // no meta-data to read
        }
        return null;
    }

    public synchronized boolean isCollectionEnabled() {
        // With no stored or manifest choice this gives true, while the library asks FirebaseApp
        // for its data collection default.
        return collectionEnabled == null || collectionEnabled;
    }
}
