/*
 * Implements four callbacks in one class, and each casts target to a different type:
 * NativeComponentHolder, CrashlyticsCore, InAppPurchases or UpdateChecker. An instance therefore
 * works only for the callback that matches the object it was built with, and any other callback
 * throws ClassCastException.
 */
package app.crashlytics;

import android.util.Log;

import com.google.android.gms.internal.ads.lp;
import com.android.billingclient.api.ConsumeResponseListener;
import com.brarelix.tex.utils.play_core.purchases.InAppPurchases;

import app.utils.AppUtils;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.UpdateAvailability;

import updates.UpdateChecker;

import breadcrumbs.BreadcrumbChannel;
import breadcrumbs.NoOpBreadcrumbChannel;

import crashreport.CrashlyticsCore;

import deferred.DeferredValue;
import deferred.ValueProvider;

import nativecrash.NativeComponent;
import nativecrash.NativeComponentHolder;

import reporting.BreadcrumbListener;

import kotlin.jvm.internal.Intrinsics;

public final class ListenerDispatcher implements BreadcrumbChannel, DeferredValue.Handler, ConsumeResponseListener {
    public final Object target;

    public ListenerDispatcher(Object obj) {
        this.target = obj;
    }

    @Override // DeferredValue.Handler
    public void onAnalyticsAvailable(ValueProvider provider) {
        NativeComponentHolder holder = (NativeComponentHolder) this.target;
        holder.getClass();
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        // Stores the native component from the provider in the holder's component slot; this
        // replaces any earlier value there.
        holder.component.set((NativeComponent) provider.get());
    }

    @Override // BreadcrumbChannel
    public void onBreadcrumb(BreadcrumbListener listener) {
        CrashlyticsCore crashlyticsCore = (CrashlyticsCore) this.target;
        // Holding the core's lock keeps the no-op check, the queuing and the forwarding atomic
        // with respect to other code that locks the same object.
        synchronized (crashlyticsCore) {
            Object obj = crashlyticsCore.nativeComponent;
            // While the channel is still the no-op placeholder, the listener is also kept in
            // pendingListeners; it is then passed to the current channel either way.
            if (obj instanceof NoOpBreadcrumbChannel) {
                crashlyticsCore.pendingListeners.add(listener);
            }
            crashlyticsCore.nativeComponent.onBreadcrumb(listener);
        }
    }

    @Override // ConsumeResponseListener
    public void c(m2.g_2 billingResult, String str) {
        InAppPurchases purchases = (InAppPurchases) this.target;
        Intrinsics.checkNotNullParameter(purchases, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(str, "<anonymous parameter 1>");
        // Response code 0 is the billing library's OK code; only a successful consume clears the
        // ad-removed flag.
        if (billingResult.responseCode == 0) {
            purchases.setAdRemoved(false);
        }
    }

    public void onPurchaseUpdate(Object obj) {
        UpdateChecker checker = (UpdateChecker) this.target;
        AppUpdateInfo it = (AppUpdateInfo) obj;
        Intrinsics.checkNotNullParameter(checker, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // && binds tighter than ||, so this reads (allowed and UPDATE_AVAILABLE) or
        // DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS. For example, an in-progress developer-triggered
        // update starts the flow even when isUpdateTypeAllowed returns false.
        if (it.isUpdateTypeAllowed(checker.launchArgument) && it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE || it.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            try {
                checker.updateManager.getValue().startUpdateFlow(it, checker.launchTarget, checker.launchArgument);
            } catch (Exception e) {
                lp.b(AppUtils.stackTraceToString(e));
            }
        }
    }
}
