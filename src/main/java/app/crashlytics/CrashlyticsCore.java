/*
 * Holds shared crash-reporting state: a crash handler, a breadcrumb channel that starts as a
 * no-op, and a list for listeners that arrive before a real channel exists. The constructor hands
 * an AnalyticsListener bound to this object to the deferred analytics value, which runs it once
 * analytics becomes available.
 */
package app.crashlytics;

import analytics.AnalyticsConnection;

import breadcrumbs.BreadcrumbChannel;
import breadcrumbs.NoOpBreadcrumbChannel;

import com.google.android.gms.internal.ads.ts;

import components.OptionalDeferred;

import deferred.DeferredValue;

import events.EventLogger;

import java.util.ArrayList;

public final class CrashlyticsCore {
    public volatile EventLogger crashHandler;
    /**
     * Volatile, so a replacement channel set on one thread is seen by readers on other threads.
     */
    public volatile BreadcrumbChannel nativeComponent = new NoOpBreadcrumbChannel();
    public final ArrayList pendingListeners = new ArrayList();

    public CrashlyticsCore(DeferredValue<AnalyticsConnection> deferredAnalytics) {
        this.crashHandler = new ts();
        // The deferred value must be an OptionalDeferred, or the cast on the next line throws
        // ClassCastException.
        AnalyticsListener analyticsListener = new AnalyticsListener(this);
        ((OptionalDeferred) deferredAnalytics).whenAvailable(analyticsListener);
    }
}
