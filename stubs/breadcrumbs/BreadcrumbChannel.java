// Stand-in for Firebase Crashlytics (not served): a source of breadcrumbs that listeners register with.
package breadcrumbs;

import reporting.BreadcrumbListener;

public interface BreadcrumbChannel {
    void onBreadcrumb(BreadcrumbListener listener);
}
