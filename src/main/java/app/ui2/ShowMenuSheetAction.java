/*
 * Sets up the main options sheet. The toolbar is hidden and the options are laid out as a
 * three-column vertical grid. The list comes from MenuOptions.mainOptions, with a Remove Ads entry
 * added while ads are not removed. Taps go to a MainActionHandler that holds this sheet.
 */
package app.ui2;

import com.brarelix.tex.R;
import com.brarelix.tex.activities.MainActivity;

import com.maxkeppeler.sheets.option.DisplayMode;
import com.maxkeppeler.sheets.option.Option;
import com.maxkeppeler.sheets.option.OptionSheet;
import app.textedit.MenuOptions;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class ShowMenuSheetAction extends Lambda implements Function1 {

  public final MainActivity activity;

  public ShowMenuSheetAction(MainActivity activity) {
    super(1);
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object o) {
    OptionSheet $this$show = (OptionSheet) o;
    Intrinsics.checkNotNullParameter($this$show, "$this$show");
    $this$show.displayToolbar(false);
    $this$show.columns(3);
    $this$show.displayMode(DisplayMode.GRID_VERTICAL);
    MainActivity activity = this.activity;
    Intrinsics.checkNotNullParameter(activity, "activity");
    // A case-insensitive comparison of two different constants is always false, so isReleaseBuild
    // is always true and the test below reduces to !isAdRemoved().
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

        // A missing price becomes empty so the suffix is dropped: price 1.99 gives "Remove Ads for
        // lifetime at only 1.99", and no price gives "Remove Ads for lifetime".
        if (price == null) {
          price = "";
        }

        StringBuilder subDescBuilder = new StringBuilder("Remove Ads for lifetime");
        subDesc = subDescBuilder.append(price.length() > 0 ? " at only ".concat(price) : "").toString();
      } else {
        subDesc = "Billing not supported on this device";
      }

      // The shared list is copied before the add, so MenuOptions.mainOptions itself is not changed
      // here on repeated opens.
      options = (ArrayList) CollectionsKt.toMutableList((Collection) CollectionsKt.toList(options));
      options.add(new Option(R.drawable.remove_ads, "Remove Ads", subDesc, null));
    }

    $this$show.with(options);
    $this$show.onPositive(new MainActionHandler(activity, $this$show));
    return Unit.INSTANCE;
  }
}
