/*
 * Installed as the purchase listener by MainActionHandler's index 6; it clears
 * AdManager.wallpaperAdController, so later menu actions that test that field take their no-ad
 * branch.
 */
package app.ui2;

import com.android.billingclient.api.Purchase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.utils.AdManager;

public final class ClearPurchaseCallback extends Lambda implements Function1 {

  public static final ClearPurchaseCallback INSTANCE = new ClearPurchaseCallback();

  public ClearPurchaseCallback() {
    super(1);
  }

  @Override
  public final Object invoke(Object o) {
    Intrinsics.checkNotNullParameter((Purchase) o, "it");
    AdManager.wallpaperAdController = null;
    return Unit.INSTANCE;
  }
}
