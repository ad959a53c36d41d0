/*
 * Dialog button handler that dismisses the dialog, then calls AdManager.initialize with the
 * activity and fetches the activity's InAppPurchases.
 */
package app.ui2;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.brarelix.tex.activities.MainActivity;
import com.brarelix.tex.utils.play_core.purchases.InAppPurchases;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.utils.AdManager;

public final class RestorePurchasesListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public RestorePurchasesListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // The dialog is dismissed before the follow-up work, so it closes even if that work
        // throws.
        dialogInterface.dismiss();
        AdManager.initialize(mainActivity);
        InAppPurchases purchases = mainActivity.getPurchases();
        final InAppPurchases inAppPurchases = purchases;
        inAppPurchases.getClass();
        if (!!StringsKt.equals("release", "fake", true)) {
            Lazy purchasesStore = inAppPurchases.purchasesStore$delegate;
            String testToken = ((SharedPreferences) purchasesStore.getValue()).getString("testToken", "");
            inAppPurchases.queryPurchases(testToken == null ? "" : testToken);
            String adRemovalToken = ((SharedPreferences) purchasesStore.getValue()).getString("adRemovalToken", "");
            inAppPurchases.queryPurchases(adRemovalToken != null ? adRemovalToken : "");
        }
    }
}
