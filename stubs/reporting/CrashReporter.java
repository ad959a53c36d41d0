// Stand-in for Firebase Crashlytics (not served): the name CrashlyticsHolder gives the Crashlytics
// core; it is the core itself.
package reporting;

import crashreport.CrashlyticsCore;
import firebase.FirebaseApp;

public final class CrashReporter extends CrashlyticsCore {
    public CrashReporter(FirebaseApp app) {
        super(app);
    }
}
