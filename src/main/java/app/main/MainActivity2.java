/*
 * Gives every screen shared per-activity state: billing created in onCreate, a lazily built
 * post-action handler, a resumed flag kept by onResume and onPause, and a back callback that sends
 * each back press to the subclass.
 */
package app.main;

import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.brarelix.tex.utils.play_core.purchases.InAppPurchases;

import app.utils.PostActionHandler;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The base of the app's activities: the billing client, the ad-removed check, the resumed state,
 * the post-action handler and the back press, which goes to handleBackPress.
 */
public abstract class MainActivity2 extends AppCompatActivity {

    // Cleared when the start-up app-open ad countdown ends or its ad is dismissed.
    public boolean justCreated = true;
    /**
     * Built on first access and bound to this activity; no handler exists until something asks for
     * it.
     */
    public final Lazy postActionHandler = LazyKt.lazy(() -> new PostActionHandler(this));
    private InAppPurchases purchases;
    private boolean activityResumed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The purchases need the application context, so they are made once the activity is
        // attached; they connect on this activity's ON_CREATE.
        purchases = new InAppPurchases(this);
        // Registered with this activity as lifecycle owner and enabled, so it consumes every back
        // press while started. The screen leaves only if handleBackPress finishes it.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBackPress();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        activityResumed = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        activityResumed = false;
    }

    public InAppPurchases getPurchases() {
        return purchases;
    }

    /** True once the "Remove Ads" purchase is stored. */
    public boolean isAdRemoved() {
        // Valid only after onCreate; before that, purchases is null.
        return getPurchases().isAdRemoved();
    }

    public boolean isActivityResumed() {
        return activityResumed;
    }

    /** Called on a back press. */
    public abstract void handleBackPress();
}
