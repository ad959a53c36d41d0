// Stand-in for Firebase Crashlytics (not served): the breadcrumb source used until a real one is
// available; it ignores listeners.
package breadcrumbs;

import reporting.BreadcrumbListener;

public final class NoOpBreadcrumbChannel implements BreadcrumbChannel {
    @Override
    public void onBreadcrumb(BreadcrumbListener listener) {
    }
}
