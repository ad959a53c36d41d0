/*
 * Ties the client held in billingClient to the lifecycle of a MainActivity2. The constructor
 * builds the client and registers as an observer; ON_CREATE starts binding to the
 * com.android.vending billing service, and ON_DESTROY releases it for good. The client's state
 * value decides which ON_CREATE branch runs: 1 while connecting, 0 after a failed attempt, 3 once
 * closed. queryPurchases reports through a ListenerDispatcher, and getProductDetailsParams wraps
 * productDetails, which must be set first. The ad-removal flag lives in a private preferences
 * file.
 */
package com.brarelix.tex.utils.play_core.purchases;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import billing.BillingConnectionListener;

import com.android.billingclient.api.Purchase;

import java.util.List;
import java.util.concurrent.ExecutorService;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import m2.b0_2;
import m2.c0_2;
import m2.c_2;
import m2.f_2;
import m2.h_2;
import m2.v_2;
import m2.x_2;
import m2.y;

import app.main.MainActivity2;

import p4.i_2;

import app.crashlytics.ListenerDispatcher;

import updates.PurchasesUpdateListener;

public final class InAppPurchases implements LifecycleEventObserver {
    /**
     * Must be set before getProductDetailsParams runs; that method throws NullPointerException
     * while it is null.
     */
    public h_2 productDetails;
    public Function1<? super Purchase, Unit> purchaseListener;
    public final MainActivity2 baseActivity;
    /**
     * Opened lazily from the application context in PurchasesStoreProvider.
     */
    public final Lazy purchasesStore$delegate = LazyKt.lazy(new PurchasesStoreProvider());
    public boolean initialized;
    public c_2 billingClient;

    public InAppPurchases(MainActivity2 baseActivity) {
        this.baseActivity = baseActivity;
        this.initialized = true;
        Context context = baseActivity.getApplicationContext();
        PurchasesUpdateListener updateListener = new PurchasesUpdateListener(this);
        // A null application context throws before the client is built or the observer is
        // registered.
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        } else {
            this.billingClient = new c_2(true, context, updateListener);
            // Registering replays lifecycle events up to the current state, so ON_CREATE still
            // arrives if the activity is already created.
            baseActivity.getLifecycle().addObserver(this);
        }
    }

    // Connects the billing client on create and releases it on destroy
    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        switch (event) {
            case ON_CREATE: {
                c_2 client = this.billingClient;
                BillingConnectionListener listener = new BillingConnectionListener(this);
                m2.g_2 billingResult;

                // Checks run in order: already connected, connecting (state 1), closed (state 3),
                // otherwise a new attempt; the first three only hand a result to the listener.
                if (client.a()) {
                    billingResult = v_2.i;
                    i_2.e("BillingClient", "Service connection is valid. No need to re-initialize.");
                } else if (client.a == 1) {
                    billingResult = v_2.d;
                    i_2.f("BillingClient", "Client is already in the process of connecting to billing service.");
                } else if (client.a == 3) {
                    billingResult = v_2.j;
                    i_2.f("BillingClient", "Client was already closed and can\'t be reused. Please create another instance.");
                } else {
                    // Marked as connecting before any binding work, so a repeated ON_CREATE during
                    // this attempt takes the state 1 branch.
                    client.a = 1;
                    y broadcastManager = client.d;
                    broadcastManager.getClass();

                    IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                    intentFilter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
                    x_2 receiver = (x_2) broadcastManager.l;
                    Context receiverContext = (Context) broadcastManager.k;
                    // The flag keeps the receiver from being registered twice for the same client.
                    if (!receiver.b) {
                        receiverContext.registerReceiver((x_2) receiver.c.l, intentFilter);
                        receiver.b = true;
                    }

                    i_2.e("BillingClient", "Starting in-app billing setup.");
                    // The connection object made here is passed to bindService, and ON_DESTROY
                    // later updates and unbinds it.
                    client.g = new m2.u_2(client, listener);
                    Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                    intent.setPackage("com.android.vending");
                    List<ResolveInfo> services = client.e.getPackageManager().queryIntentServices(intent, 0);
                    // Only the first resolved service is tried, and only if it belongs to the
                    // com.android.vending package.
                    if (services != null && !services.isEmpty()) {
                        ServiceInfo serviceInfo = services.get(0).serviceInfo;
                        if (serviceInfo != null) {
                            String packageName = serviceInfo.packageName;
                            String serviceName = serviceInfo.name;
                            if ("com.android.vending".equals(packageName) && serviceName != null) {
                                ComponentName componentName = new ComponentName(packageName, serviceName);
                                Intent intent2 = new Intent(intent);
                                intent2.setComponent(componentName);
                                intent2.putExtra("playBillingLibraryVersion", client.b);
                                // Flag 1 is Context.BIND_AUTO_CREATE; on success, the switch exits
                                // without calling listener.a in this method.
                                if (client.e.bindService(intent2, client.g, 1)) {
                                    i_2.e("BillingClient", "Service was bonded successfully.");
                                    break;
                                }

                                i_2.f("BillingClient", "Connection to Billing service is blocked.");
                            } else {
                                i_2.f("BillingClient", "The device doesn\'t have valid Play Store.");
                            }
                        }
                    }

                    // Every failed path ends here: an empty query, a null service info, another
                    // package or a refused bind. The state returns to 0, so a later ON_CREATE can
                    // try again.
                    client.a = 0;
                    i_2.e("BillingClient", "Billing service unavailable on device.");
                    billingResult = v_2.c;
                }
                listener.a(billingResult);
                break;
            }
            case ON_DESTROY: {
                this.purchaseListener = null;
                c_2 client = this.billingClient;
                try {
                    client.d.c();
                    if (client.g != null) {
                        m2.u_2 connection = client.g;
                        // Both fields change under the lock on connection.a, so code synchronizing
                        // on that object sees them change together.
                        synchronized (connection.a) {
                            connection.c = null;
                            connection.b = true;
                        }
                    }
                    // Unbinds only when both the connection object and client.f are set; client.f
                    // is cleared either way.
                    if (client.g != null && client.f != null) {
                        i_2.e("BillingClient", "Unbinding from service.");
                        client.e.unbindService(client.g);
                        client.g = null;
                    }
                    client.f = null;
                    ExecutorService executor = client.r;
                    if (executor != null) {
                        executor.shutdownNow();
                        client.r = null;
                    }
                } catch (Exception exception) {
                    i_2.g("BillingClient", "There was an exception while ending connection!", exception);
                } finally {
                    // State 3 is set even after an exception, so any later ON_CREATE on this
                    // instance takes the closed branch and never reconnects.
                    client.a = 3;
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Copies productDetails into a builder and takes the offer token from details.a().b when
     * details.a() is not null. If the token is still null, the builder check throws
     * NullPointerException; otherwise the list holds exactly one entry.
     */
    public final List<f_2.b_2> getProductDetailsParams() {
        f_2.b_2.a_2 builder = new f_2.b_2.a_2();
        h_2 details = this.productDetails;
        Intrinsics.checkNotNull(details);
        builder.a = details;
        if (details.a() != null) {
            details.a()
                    .getClass();
            builder.b = details.a()
                    .b;
        }

        if (builder.a == null) {
            throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
        } else if (builder.b == null) {
            throw new NullPointerException("offerToken is required for constructing ProductDetailsParams.");
        } else {
            return kotlin.collections.CollectionsKt.listOf(new f_2.b_2(builder));
        }
    }

    /**
     * Read from resources on each call through the application context.
     */
    public final String getRemoveAdsSku() {
        String sku = this.baseActivity.getApplicationContext()
                .getString(com.brarelix.tex.R.string.iap_remove_ads_sku);
        return sku;
    }

    public final void setAdRemoved(boolean isValid) {
        SharedPreferences.Editor editor = ((SharedPreferences) this.purchasesStore$delegate.getValue()).edit();
        editor.putBoolean("isAdRemoved", isValid);
        // apply updates the in-memory values at once and writes to disk in the background, so
        // isAdRemoved sees the new value immediately.
        editor.apply();
    }

    public final boolean isAdRemoved() {
        // Reads false until setAdRemoved has stored a value.
        return ((SharedPreferences) this.purchasesStore$delegate.getValue()).getBoolean("isAdRemoved", false);
    }

    /**
     * If the client is not ready, the listener gets v_2.j at once; otherwise the query goes to
     * client.f together with 30000L and a c0_2 callback built from the same listener and params.
     */
    public final void queryPurchases(String productType) {
        k1.a_2 params = new k1.a_2();
        params.j = productType;
        c_2 client = this.billingClient;

        ListenerDispatcher listener = new ListenerDispatcher(this);
        m2.g_2 billingResult;
        if (!client.a()) {
            billingResult = v_2.j;
        } else {
            // A non-null return ends the method here without calling listener.c; a null return
            // reports client.e() instead.
            if (client.f(new b0_2(client, params, listener, 0), 30000L, new c0_2(listener, 0, params), client.c()) != null) {
                return;
            }

            billingResult = client.e();
        }

        // Reached only when nothing was handed off, passing params.j, the product type the caller
        // gave.
        listener.c(billingResult, params.j);
    }

    final class PurchasesStoreProvider extends Lambda implements Function0 {

        PurchasesStoreProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            Context appContext = InAppPurchases.this.baseActivity.getApplicationContext();
            // A separate private file, apart from the default preferences that the settings screen
            // and the wallpaper read.
            return appContext.getSharedPreferences("purchasesDataStore", Context.MODE_PRIVATE);
        }
    }
}
