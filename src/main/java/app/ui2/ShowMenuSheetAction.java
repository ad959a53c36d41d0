package app.ui2;

import com.brarelix.tex.R;
import com.brarelix.tex.activities.MainActivity;

import app.options.BottomSheetDialog;
import app.options.OptionData;
import app.textedit.MenuOptions;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * This fills the main menu sheet and wires its clicks to MainActionHandler.
 */
public final class ShowMenuSheetAction extends Lambda implements Function1 {

  public final MainActivity activity;

  public ShowMenuSheetAction(MainActivity activity) {
    super(1);
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object o) {
    BottomSheetDialog $this$show = (BottomSheetDialog) o;
    Intrinsics.checkNotNullParameter($this$show, "$this$show");
    $this$show.initialize();
    $this$show.spanCount = 3;
    $this$show.layoutMode = 1;
    MainActivity activity = this.activity;
    Intrinsics.checkNotNullParameter(activity, "activity");
    // "release" never equals "fake", so this is always true, and Remove Ads shows only while ads
    // have not been removed.
    boolean isReleaseBuild = !StringsKt.equals("release", "fake", true);
    ArrayList options = MenuOptions.mainOptions;
    if (!isReleaseBuild || !activity.isAdRemoved()) {
      String subDesc;
      if (activity.getPurchases().initialized) {
        // product details: a() is the one-time offer, its a the formatted price
        m2.h_2 productDetails = activity.getPurchases().productDetails;
        m2.h_2.a_2 offerDetails;
        String price;
        if (productDetails != null && (offerDetails = productDetails.a()) != null) {
          price = offerDetails.a;
        } else {
          price = null;
        }

        if (price == null) {
          price = "";
        }

        StringBuilder subDescBuilder = new StringBuilder("Remove Ads for lifetime");
        // An empty price gives "Remove Ads for lifetime". A price of "1.99" gives "Remove Ads for
        // lifetime at only 1.99".
        subDesc = subDescBuilder.append(price.length() > 0 ? " at only ".concat(price) : "").toString();
      } else {
        subDesc = "Billing not supported on this device";
      }

      options = b9.j_2.n((Collection) b9.j_2.m(options));
      options.add(new OptionData(R.drawable.remove_ads, "Remove Ads", subDesc));
    }

    $this$show.setOptions(options);
    // The sheet itself is passed in because action 5 starts settings from the sheet's host.
    $this$show.onOptionClick = new MainActionHandler(activity, $this$show);
    return Unit.INSTANCE;
  }
}
