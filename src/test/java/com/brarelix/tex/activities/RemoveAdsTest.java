/*
 * Robolectric tests of ad handling and the remove-ads purchase. They cover the app-open ad at
 * start-up, the Remove Ads row of the main options sheet in each billing state, and how the
 * purchase listener reacts to store reports. Store subclasses c_2 so a test can swap it into
 * InAppPurchases and record what b and acknowledgePurchase receive. purchase() feeds reports
 * straight to the listener of the app's client. freshAds resets the static ad holders before each
 * test and reloads the app-open ad when the holder belongs to an earlier test's application.
 */
package com.brarelix.tex.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Binder;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.brarelix.tex.R;
import com.brarelix.tex.utils.play_core.purchases.InAppPurchases;
import com.maxkeppeler.sheets.option.OptionSheet;

import java.time.Duration;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ads.appopen.AppOpenAdHelper;
import app.utils.AdManager;
import appopen.AppOpenAd;
import m2.c_2;
import m2.f_2;
import m2.g_2;
import m2.h_2;
import m2.u_2;
import m2.x_2;

@RunWith(RobolectricTestRunner.class)
public class RemoveAdsTest {

    /**
     * Robolectric makes a new application for each test, so freshAds compares the ad manager's
     * application against this one.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity activity;

    /** A billing client that reached a store: ready, and it keeps what the app asks of it. */
    static final class Store extends c_2 {
        /**
         * Params of the last b call, or null until b is called.
         */
        f_2 launched;
        /**
         * Params of the last acknowledgePurchase call; it stays null when the app does not
         * acknowledge.
         */
        AcknowledgePurchaseParams acknowledged;

        Store(Context context, PurchasesUpdatedListener listener) {
            super(true, context, listener);
            a = 2;
            f = new Object();
            g = new u_2(this, null);
        }

        @Override
        public g_2 b(Activity activity, f_2 params) {
            // The params are recorded and then passed unchanged to c_2's own handling.
            launched = params;
            return super.b(activity, params);
        }

        @Override
        public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
            acknowledged = params;
            super.acknowledgePurchase(params, listener);
        }
    }

    @Before
    public void freshAds() {
        // The ad holders are static: drop what an earlier test's application left in them.
        AdManager.wallpaperAdController = null;
        AdManager.pendingAction = null;
        AppOpenAdHelper.onDismissCallback = null;
        AppOpenAdHelper.isShowingAd = false;
        AppOpenAdHelper.showAdAllowed = true;
        // The ad is reloaded only when there is no manager or it was made for another application,
        // so the ad in use is tied to this test's app.
        if (AppOpenAdHelper.appOpenAdManager == null || AppOpenAdHelper.appOpenAdManager.application != app) {
            AppOpenAdHelper.appOpenAdManager = null;
            AppOpenAdHelper.loadAppOpenAd(app);
        }
    }

    private void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains the tasks posted during start-up, so the start-up test sees the app-open ad
        // already shown and dismissed.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the device have the Play Store's billing service, so the app's own client connects. */
    private void playStore() {
        // Registers the billing service, its bind intent filter and a binder, so binding the app's
        // client can succeed.
        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(store);
        shadowOf(app.getPackageManager()).addIntentFilterForService(store,
                new IntentFilter("com.android.vending.billing.InAppBillingService.BIND"));
        shadowOf(app).setComponentNameAndServiceForBindService(store, new Binder());
    }

    private Store store() {
        InAppPurchases purchases = activity.getPurchases();
        // The replacement reuses the PurchasesUpdatedListener of the app's current client, so
        // store reports still reach the app, and InAppPurchases uses it for every later call.
        Store store = new Store(app, ((x_2) purchases.billingClient.d.l).listener);
        purchases.billingClient = store;
        return store;
    }

    /** Opens the main options sheet with the save button; returns its option rows. */
    private RecyclerView openMenu() {
        activity.viewBinding.save.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        OptionSheet sheet = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof OptionSheet) sheet = (OptionSheet) f;
        }
        RecyclerView rows = sheet.requireView().findViewById(com.maxkeppeler.sheets.option.R.id.optionsRecyclerView);
        // Measured and laid out so the sheet's rows exist as children that can be read and
        // clicked.
        rows.measure(800, 2000);
        rows.layout(0, 0, 800, 2000);
        return rows;
    }

    private static String text(RecyclerView rows, int position, int id) {
        return ((TextView) rows.getChildAt(position).findViewById(id)).getText().toString();
    }

    private void choose(RecyclerView rows, int position) {
        rows.getChildAt(position).findViewById(com.maxkeppeler.sheets.option.R.id.optionContainer).performClick();
        // The sheet answers a tap after 300 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** The store reports a purchase (json, or no list when null) to the app's own listener. */
    private void purchase(int code, String json) throws Exception {
        // Hands a response code and an optional one-purchase list to the app's listener, then
        // drains the looper so any handling it posts completes.
        PurchasesUpdatedListener listener = ((x_2) activity.getPurchases().billingClient.d.l).listener;
        listener.onPurchasesUpdated(new g_2(code, ""), json == null ? null : Collections.singletonList(new Purchase(json, "")));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startUpCountdownShowsAppOpenAdOnceDelayPassedThenClearsJustCreated() {
        // The first start was two hours ago, past the one-hour frequency cap.
        app.getSharedPreferences("appOpenAdsManager", Context.MODE_PRIVATE).edit()
                .putLong("savedDelay", System.currentTimeMillis() - 2 * 3600_000L).commit();
        // The ad freshAds loaded, kept so it can be compared after start.
        AppOpenAd loaded = AppOpenAdHelper.appOpenAdManager.loadedAd;
        assertNotNull(loaded);
        start();
        // Shown and dismissed (a new ad was loaded), the dismissal cleared justCreated.
        assertNotSame(loaded, AppOpenAdHelper.appOpenAdManager.loadedAd);
        assertFalse(activity.justCreated);
        assertFalse(AppOpenAdHelper.isShowingAd);
    }

    @Test
    public void unpaidRemoveAdsShowsBillingNotSupportedAndNotReadyDialog() {
        start();
        RecyclerView rows = openMenu();
        // The sheet has seven rows while ads are on, and row 6 is Remove Ads.
        assertEquals(7, rows.getAdapter().getItemCount());
        assertEquals("Remove Ads", text(rows, 6, com.maxkeppeler.sheets.option.R.id.title));
        assertEquals("Billing not supported on this device", text(rows, 6, com.maxkeppeler.sheets.option.R.id.subtitle));
        // With no ready client the row opens the error dialog, ads stay on, and the app-open
        // helper is left with showAdAllowed false.
        choose(rows, 6);
        assertEquals(app.getString(R.string.iap_error_message), dialogMessage());
        assertFalse(activity.isAdRemoved());
        assertFalse(AppOpenAdHelper.showAdAllowed);
    }

    @Test
    public void readyBillingWithoutProductShowsToastAsTheNetworkSays() {
        start();
        // A ready Store with no productDetails makes the row show a toast instead, and the toast
        // text depends on whether a network is active.
        store();
        choose(openMenu(), 6);
        assertEquals(app.getString(R.string.iap_device_offline_extended), ShadowToast.getTextOfLatestToast());
        // Clearing the active network switches the toast to the short offline message.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        choose(openMenu(), 6);
        assertEquals(app.getString(R.string.iap_device_offline), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isAdRemoved());
    }

    @Test
    public void purchaseListenerRemovesAdsOnlyForAPurchasedRemoveAdsAndAcknowledgesOnce() throws Exception {
        start();
        Store store = store();
        // A one-element array lets the lambda count its calls.
        int[] heard = {0};
        activity.getPurchases().purchaseListener = p -> { heard[0]++; return kotlin.Unit.INSTANCE; };
        // The JSON is left unclosed so each call below can append its own fields and closing
        // brace.
        String removeAds = "{\"productId\":\"remove_ads\",\"purchaseToken\":\"tok\"";
        // These four reports must all be ignored: code 1 instead of OK, OK with no purchase list,
        // purchaseState 4, and a different product.
        purchase(1, removeAds + "}");
        purchase(c_2.BillingResponseCode.OK, null);
        purchase(c_2.BillingResponseCode.OK, removeAds + ",\"purchaseState\":4}");
        purchase(c_2.BillingResponseCode.OK, "{\"productId\":\"other\",\"purchaseToken\":\"tok\"}");
        assertFalse(activity.isAdRemoved());
        assertEquals(0, heard[0]);
        // Only this OK report of remove_ads, with no purchaseState and already acknowledged,
        // removes ads and calls the listener once; since it is acknowledged, it is not
        // acknowledged again.
        purchase(c_2.BillingResponseCode.OK, removeAds + ",\"acknowledged\":true}");
        assertTrue(activity.isAdRemoved());
        assertEquals(1, heard[0]);
        assertNull(store.acknowledged);
    }

    @Test
    public void removeAdsWithPriceStartsFlowAndCompletedPurchaseRemovesAds() throws Exception {
        // The billing service must exist before start, so the app's own client connects and
        // reports ready.
        playStore();
        start();
        InAppPurchases purchases = activity.getPurchases();
        assertTrue(purchases.billingClient.a());
        // Product details with a price are injected so the row's subtitle can show that price.
        purchases.productDetails = new h_2("remove_ads", new h_2.a_2("1.99", "offer-token"));
        RecyclerView rows = openMenu();
        assertEquals("Remove Ads for lifetime at only 1.99", text(rows, 6, com.maxkeppeler.sheets.option.R.id.subtitle));
        // Store replaces the client after the menu is built, so the tap's b call is recorded.
        Store store = store();
        choose(rows, 6);
        // The params given to b carry the very same product details object.
        assertSame(purchases.productDetails, store.launched.productDetailsParamsList.get(0).productDetails);
        assertFalse(activity.isAdRemoved());
        // A wallpaper ad controller exists while ads are on; the purchase below clears it.
        assertNotNull(AdManager.wallpaperAdController);

        // This menu is opened before the purchase and keeps its old Remove Ads row, so tapping
        // that row afterwards shows the already-removed dialog.
        RecyclerView stillOpen = openMenu();
        purchase(c_2.BillingResponseCode.OK, "{\"productId\":\"remove_ads\",\"purchaseToken\":\"tok\",\"acknowledged\":false}");
        assertTrue(activity.isAdRemoved());
        // An unacknowledged purchase gets acknowledged with its own token.
        assertEquals("tok", store.acknowledged.getPurchaseToken());
        assertNull(AdManager.wallpaperAdController);
        choose(stillOpen, 6);
        assertEquals("You've already removed ads.", dialogMessage());
        // A menu opened after the purchase has six rows, because the Remove Ads row is gone.
        assertEquals(6, openMenu().getAdapter().getItemCount());
    }
}
