/*
 * Dispatches a tap on the main options sheet by index to MainActivity work. Indexes 0 and 1 call
 * saveShare with false and true, 2 starts a coroutine and saves state, 3 swaps the edit text and
 * the color-only text, 4 launches the intent from HistoryIntentFactory, 5 starts SettingsActivity
 * and 6 handles ad removal. Indexes 0, 1 and 4 are gated on AdManager.wallpaperAdController. When
 * it is set, the action is stored as AdManager.pendingAction and the interstitial is shown, unless
 * ads are removed, in which case the action runs at once. When it is null, the action runs
 * directly.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;

import com.brarelix.tex.R;
import com.brarelix.tex.activities.MainActivity;
import com.brarelix.tex.activities.SettingsActivity;
import com.brarelix.tex.databinding.ActivityMainBinding;
import com.brarelix.tex.utils.play_core.purchases.InAppPurchases;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.maxkeppeler.sheets.option.DisplayMode;
import com.maxkeppeler.sheets.option.Option;
import com.maxkeppeler.sheets.option.OptionSheet;

import ads.appopen.AppOpenAdHelper;
import app.utils.AdManager;
import app.utils.AppUtils;
import interstitial.FullScreenAd;
import wallpaper.LiveWallpaperSettingsAction;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.json.JSONException;

/**
 * This handles a tap on the main options sheet. The first argument is the option index; the
 * Option is checked for null but not otherwise used.
 */
public final class MainActionHandler extends Lambda implements Function2 {

  /**
   * Host activity whose views, flags and methods the actions read and change.
   */
  public final MainActivity activity;
  /**
   * The tapped sheet; only index 5 uses it, as the context that starts the settings activity.
   */
  public final OptionSheet sheet;

  public MainActionHandler(MainActivity activity, OptionSheet sheet) {
    super(2);
    this.activity = activity;
    this.sheet = sheet;
  }

  @Override
  public final Object invoke(Object o, Object o1) {
    // The index is read through Number, so any boxed integer works; a null Option makes
    // checkNotNullParameter throw before any action runs.
    final int action = ((Number) o).intValue();
    Intrinsics.checkNotNullParameter((Option) o1, "<anonymous parameter 1>");
    MainActivity activity = this.activity;
    Function0 pendingAction;
    FullScreenAd interstitialAd;
    switch (action) {
      case 0:
        // On API 29 and up no storage permission is checked before the gated action.
        if (Build.VERSION.SDK_INT >= 29) {
          if (AdManager.wallpaperAdController != null) {
            // Cleared whenever the gated path is taken, including when ads are removed and the
            // action runs at once.
            AppOpenAdHelper.showAdAllowed = false;
            Intrinsics.checkNotNullParameter(activity, "<this>");
            // With a null controller this branch is skipped and the switch falls through to
            // saveShare(false) below.
            pendingAction = new ScopedStorageCallback(activity);
            if (activity.isAdRemoved()) {
              pendingAction.invoke();
            } else {
              // Stored so it can run later; this handler does not call it on this path.
              AdManager.pendingAction = pendingAction;
              interstitialAd = AdManager.wallpaperAdController;
              if (interstitialAd != null) {
                // shows the ad over the activity
                interstitialAd.show(activity);
                activity.overridePendingTransition(R.anim.slide_right_enter, R.anim.slide_left_enter);
              } else {
                activity.overridePendingTransition(R.anim.slide_right_enter, R.anim.slide_left_enter);
              }
            }

            return Unit.INSTANCE;
          }
        } else {
          Intrinsics.checkNotNullParameter(activity, "<this>");
          // Both permissions must be granted (0 is PERMISSION_GRANTED); if either is missing, both
          // are requested under code 101 and this tap does nothing more.
          boolean canRead = ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") == 0;
          boolean canWrite = ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
          final boolean allGranted = canRead && canWrite;
          if (!allGranted) {
            ActivityCompat.requestPermissions(activity, activity.storagePermissions, 101);
            return Unit.INSTANCE;
          }

          if (AdManager.wallpaperAdController != null) {
            AppOpenAdHelper.showAdAllowed = false;
            // MainDisableCallback calls saveShare(false), the same work as the ungated call below.
            pendingAction = new MainDisableCallback(activity);
            if (activity.isAdRemoved()) {
              pendingAction.invoke();
            } else {
              AdManager.pendingAction = pendingAction;
              interstitialAd = AdManager.wallpaperAdController;
              if (interstitialAd != null) {
                interstitialAd.show(activity);
                activity.overridePendingTransition(R.anim.slide_right_enter, R.anim.slide_left_enter);
              } else {
                activity.overridePendingTransition(R.anim.slide_right_enter, R.anim.slide_left_enter);
              }
            }

            return Unit.INSTANCE;
          }
        }

        // Reached when the controller is null: directly on API 29 and up, or after both
        // permissions pass on older versions.
        activity.saveShare(false);
        return Unit.INSTANCE;
      case 1:
        // Visibility 0 is View.VISIBLE, so empty text blocks the action only while the edit text
        // is shown; with it hidden, an empty text is allowed through.
        if (activity.getTexEditText().getVisibility() == 0) {
          CharSequence text = activity.getTexEditText().getText();
          Intrinsics.checkNotNullExpressionValue(text, "texEditText.text");
          if (text.length() == 0) {
            activity.showSnackbar(R.string.no_text, null);
            return Unit.INSTANCE;
          }
        }

        if (AdManager.wallpaperAdController != null) {
          AppOpenAdHelper.showAdAllowed = false;
          // MainEnableCallback calls saveShare(true), matching the ungated call below.
          pendingAction = new MainEnableCallback(activity);
          if (activity.isAdRemoved()) {
            pendingAction.invoke();
          } else {
            AdManager.pendingAction = pendingAction;
            interstitialAd = AdManager.wallpaperAdController;
            if (interstitialAd != null) {
              interstitialAd.show(activity);
              activity.overridePendingTransition(R.anim.slide_right_enter, R.anim.slide_left_enter);
            } else {
              activity.overridePendingTransition(R.anim.slide_right_enter, R.anim.slide_left_enter);
            }
          }

          return Unit.INSTANCE;
        }

        activity.saveShare(true);
        return Unit.INSTANCE;
      case 2:
        // Same empty-text rule as index 1, but on API 24 and up it offers a one-option live
        // wallpaper sheet instead of the no_text snackbar. Example: a visible empty text on API 23
        // shows the snackbar, while on API 26 it shows the sheet.
        if (activity.getTexEditText().getVisibility() == 0) {
          CharSequence text = activity.getTexEditText().getText();
          Intrinsics.checkNotNullExpressionValue(text, "texEditText.text");
          if (text.length() == 0) {
            if (Build.VERSION.SDK_INT >= 24) {
              Option liveWallpaperOption = new Option(R.drawable.auto, "Live Wallpaper", "Set color changing live wallpapers", null);
              OptionSheet liveWallpaperSheet = new OptionSheet();
              liveWallpaperSheet.windowContext = activity;
              liveWallpaperSheet.displayToolbar(false);
              liveWallpaperSheet.columns(3);
              liveWallpaperSheet.displayMode(DisplayMode.GRID_VERTICAL);
              liveWallpaperSheet.with(liveWallpaperOption);
              liveWallpaperSheet.onPositive(new LiveWallpaperSettingsAction(activity));
              liveWallpaperSheet.show();
            } else {
              activity.showSnackbar(R.string.no_text, null);
            }

            return Unit.INSTANCE;
          }
        }

        activity.getTexEditText().setCursorVisible(false);
        // launch returns without waiting for the coroutine, so saveState runs whether or not the
        // coroutine's work has finished.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
            new WallpaperDispatchCoroutine(activity).block());
        activity.saveState();
        return Unit.INSTANCE;
      case 3:
        // 8 is View.GONE. The edit text is shown exactly when isColorOnlyTextVisible() is true,
        // and colorOnlyText then gets the opposite visibility.
        activity.getTexEditText().setVisibility(
            activity.isColorOnlyTextVisible() ? 0 : 8);
        ActivityMainBinding binding = activity.viewBinding;
        if (binding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        }

        View colorOnlyText = binding.colorOnlyText;
        Intrinsics.checkNotNullExpressionValue(colorOnlyText, "viewBinding.colorOnlyText");
        boolean textVisible = activity.getTexEditText().getVisibility() == 0;
        colorOnlyText.setVisibility(!textVisible ? 0 : 8);
        // isColorOnlyTextVisible() is called again here: true starts the blink animation on
        // colorOnlyText, and false clears any animation left on it.
        if (activity.isColorOnlyTextVisible()) {
          ActivityMainBinding mainBinding = activity.viewBinding;
          if (mainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
          }

          TextView blinkingText = mainBinding.colorOnlyText;
          Intrinsics.checkNotNullExpressionValue(blinkingText, "viewBinding.colorOnlyText");
          MainActivity.startBlinkAnimation(blinkingText);
        } else {
          ActivityMainBinding mainBinding = activity.viewBinding;
          if (mainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
          }

          mainBinding.colorOnlyText.setAnimation(null);
        }

        return Unit.INSTANCE;
      case 4:
        // The same factory feeds both the gated LaunchIntentAction and the direct launch below.
        HistoryIntentFactory intentFactory = new HistoryIntentFactory(activity);
        if (AdManager.wallpaperAdController != null) {
          LaunchIntentAction launchAction = new LaunchIntentAction(activity, intentFactory);
          if (activity.isAdRemoved()) {
            launchAction.invoke();
          } else {
            AdManager.pendingAction = launchAction;
            interstitialAd = AdManager.wallpaperAdController;
            if (interstitialAd != null) {
              interstitialAd.show(activity);
            }

            activity.overridePendingTransition(R.anim.slide_right_enter, R.anim.slide_left_enter);
          }
        } else {
          // Without a controller, the intent is launched through permissionLauncher right away.
          Object intent = intentFactory.invoke();
          activity.permissionLauncher.launch((Intent) intent);
        }

        return Unit.INSTANCE;
      case 5:
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intent settingsIntent = new Intent(activity, SettingsActivity.class)
            .putExtra("color", activity.getContainerColor());
        // the sheet has to be attached to a host to start the activity
        androidx.fragment.app.Fragment fragment = this.sheet;
        // getContext() is null while the sheet is detached, and the IllegalStateException below
        // then ends the tap with a message naming the fragment.
        Context host = fragment.getContext();
        if (host == null) {
          throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
        }

        ContextCompat.startActivity(host, settingsIntent, null);
        return Unit.INSTANCE;
      case 6:
        // With ads already removed, only a dialog builder is set up and tinted; the billing path
        // below is skipped.
        if (activity.isAdRemoved()) {
          MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(activity);
          // dialog parameters: title, message and positive button
          dialogBuilder.setTitle("Purchased");
          dialogBuilder.setMessage("You've already removed ads.");
          // A case-insensitive comparison of two different constants is always false, so the
          // positive button is always the plain okay button.
          if (StringsKt.equals("release", "fake", true)) {
            dialogBuilder.setPositiveButton("Consume", new RestorePurchasesListener(activity));
          } else {
            dialogBuilder.setPositiveButton(R.string.okay, null);
          }

          AppUtils.tintDialogFromHolder(dialogBuilder, activity.getContainerColor());
          return Unit.INSTANCE;
        }

        // Both flags are set before any billing check, so they stay set even when an error dialog
        // or toast ends the tap.
        activity.awaitingSettingsReturn = true;
        AppOpenAdHelper.showAdAllowed = false;
        InAppPurchases purchases = activity.getPurchases();
        // ClearPurchaseCallback becomes the purchase listener only when productDetails is present
        // below.
        Function1 onPurchaseSuccess = ClearPurchaseCallback.INSTANCE;
        m2.c_2 billingClient = purchases.billingClient;
        // A billingClient that was never assigned throws UninitializedPropertyAccessException
        // here, and again before the flow starts.
        if (billingClient == null) {
          Intrinsics.throwUninitializedPropertyAccessException("billingClient");
        }

        // billing client not ready
        if (!billingClient.a()) {
          MaterialAlertDialogBuilder errorDialogBuilder = new MaterialAlertDialogBuilder(activity);
          errorDialogBuilder.setTitle(R.string.iap_error);
          errorDialogBuilder.setMessage(R.string.iap_error_message);
          errorDialogBuilder.setPositiveButton(R.string.okay, null);
          // not cancelable
          errorDialogBuilder.setCancelable(false);
          AppUtils.tintDialogFromHolder(errorDialogBuilder, activity.getContainerColor());
          return Unit.INSTANCE;
        }

        // The manager comes from the application context; if it is null, isOnline stays false.
        Context applicationContext = activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        ConnectivityManager connectivityManager =
            ContextCompat.getSystemService(applicationContext, ConnectivityManager.class);
        boolean isOnline = false;
        // Only the listed transports count as online, so a network that has only some other
        // transport, such as Bluetooth, is treated as offline.
        if (Build.VERSION.SDK_INT >= 23) {
          Network activeNetwork = connectivityManager == null ? null : connectivityManager.getActiveNetwork();
          if (connectivityManager != null) {
            connectivityManager.getActiveNetworkInfo();
          }

          if (activeNetwork != null) {
            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
            // cellular, wifi or ethernet
            if (capabilities != null && capabilities.hasTransport(0)) {
              isOnline = true;
            } else if (capabilities != null && capabilities.hasTransport(1)) {
              isOnline = true;
            } else if (capabilities != null && capabilities.hasTransport(3)) {
              isOnline = true;
            }
          }
        } else {
          // Before API 23, the code only asks whether the active NetworkInfo reports connected.
          NetworkInfo activeNetworkInfo = null;
          if (connectivityManager != null) {
            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
          }

          if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            isOnline = true;
          }
        }

        int stringId;
        // Offline toasts iap_device_offline; online with productDetails starts the flow; online
        // without productDetails toasts iap_device_offline_extended. Example: Wi-Fi up but
        // productDetails null gives the extended toast.
        if (!isOnline) {
          stringId = R.string.iap_device_offline;
        } else if (purchases.productDetails != null) {
          purchases.purchaseListener = onPurchaseSuccess;
          // Preset only for the JSONException toast below; a successful start returns before it is
          // used.
          stringId = R.string.iap_no_google_play;

          try {
            // If anything in this block throws JSONException, a short toast of the preset string
            // is shown and no flow starts, while purchaseListener stays set.
            List productDetailsParams = purchases.getProductDetailsParams();
            m2.f_2.a_2 flowParamsBuilder = new m2.f_2.a_2();
            flowParamsBuilder.a = new ArrayList(productDetailsParams);
            m2.f_2 flowParams = flowParamsBuilder.a();
            m2.c_2 client = purchases.billingClient;
            if (client == null) {
              Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            }

            // starts the billing flow
            client.b(activity, flowParams);
            return Unit.INSTANCE;
          } catch (JSONException e) {
            String errorMessage = activity.getString(stringId);
            Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(stringId)");
            Toast.makeText(activity, errorMessage, 0).show();
          }

          return Unit.INSTANCE;
        } else {
          stringId = R.string.iap_device_offline_extended;
        }

        String message = activity.getString(stringId);
        Intrinsics.checkNotNullExpressionValue(message, "getString(stringId)");
        Toast.makeText(activity, message, 0).show();
        return Unit.INSTANCE;
      // Indexes outside 0 to 6 do nothing.
      default:
        return Unit.INSTANCE;
    }
  }
}
