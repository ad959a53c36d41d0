// Stand-in for Firebase Crashlytics (not served): the Crashlytics core, with only the data
// collection settings BaseApp reads and the breadcrumb fields ListenerDispatcher uses.
package crashreport;

import java.util.ArrayList;
import java.util.List;

import breadcrumbs.BreadcrumbChannel;
import breadcrumbs.NoOpBreadcrumbChannel;
import firebase.FirebaseApp;
import reporting.BreadcrumbListener;

public class CrashlyticsCore {
    public final CrashlyticsSettings settings;
    public volatile BreadcrumbChannel nativeComponent = new NoOpBreadcrumbChannel();
    public final List<BreadcrumbListener> pendingListeners = new ArrayList<>();

    public CrashlyticsCore(FirebaseApp app) {
        this.settings = new CrashlyticsSettings(app);
    }
}
