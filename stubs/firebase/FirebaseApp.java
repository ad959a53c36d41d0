// Stand-in for Firebase Crashlytics (not served): the default FirebaseApp with only the members
// BaseApp calls. It holds the application context and a component registry that serves the
// Crashlytics component.
package firebase;

import android.content.Context;

import java.util.Collections;

import app.crashlytics.CrashlyticsHolder;
import reporting.CrashReporter;

public final class FirebaseApp {
    private static FirebaseApp defaultApp;

    public final Context applicationContext;
    public final ComponentRuntime components;

    private FirebaseApp(Context context) {
        this.applicationContext = context.getApplicationContext();
        this.components = new ComponentRuntime(Collections.<Class<?>, Object>singletonMap(
                CrashlyticsHolder.class, new CrashlyticsHolder(new CrashReporter(this))));
    }

    /**
     * Creates the default app on the first call (the job FirebaseInitProvider does in the real
     * library) and returns it on later calls from the same Application (a process has one; under
     * Robolectric each test has its own).
     */
    public static synchronized FirebaseApp initializeApp(Context context) {
        // A new application context replaces the default app, while the library keeps and returns
        // the first one.
        if (defaultApp == null || defaultApp.applicationContext != context.getApplicationContext()) {
            defaultApp = new FirebaseApp(context);
        }
        return defaultApp;
    }

    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process."
                    + " Make sure to call FirebaseApp.initializeApp(Context) first.");
        }
        return defaultApp;
    }

    /**
     * The stand-in app is never deleted, so there is nothing to check.
     */
    public void checkNotDeleted() {
    }
}
