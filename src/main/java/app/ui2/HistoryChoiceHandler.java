/*
 * Handles a choice from the options sheet for one history entry, with the option index first.
 * Index 0 sends the entry back as an OK result and closes the activity. Index 1 shares the entry,
 * going through a loaded interstitial first unless ads are removed. Index 2 deletes the entry
 * through the view model, and other indexes do nothing. The indexes are taken to follow the order
 * of MenuOptions.editOptions, which ShowOptionsSheetRef shows.
 */
package app.ui2;

import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import com.brarelix.tex.R;
import com.brarelix.tex.activities.TexHistoryActivity;
import com.brarelix.tex.database.model.TexModal;
import com.maxkeppeler.sheets.option.Option;

import app.utils.AdManager;
import app.viewmodel.TexViewModel;
import interstitial.FullScreenAd;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HistoryChoiceHandler extends Lambda implements Function2 {
    public final TexModal   texModal;
    public final TexHistoryActivity activity;

    public HistoryChoiceHandler(TexHistoryActivity activity, TexModal texModal) {
        super(2);
        this.activity=activity;
        this.texModal=texModal;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = ((Number) obj).intValue();
        Intrinsics.checkNotNullParameter((Option) obj2, "<anonymous parameter 1>");
        TexModal texModal = this.texModal;
        TexHistoryActivity activity = this.activity;
        final int requestCode;
        switch(i)   {
            case 0:
                requestCode= TexHistoryActivity.DEFAULT_VALUE;
                activity.getClass();
                String rawTexValue = texModal.text;
                Spanned spanned;
                // Stored text is HTML. From API 24 the two-argument form with legacy mode is used,
                // and older versions use the one-argument call.
                if (Build.VERSION.SDK_INT >= 24)    spanned= Html.fromHtml(rawTexValue, Html.FROM_HTML_MODE_LEGACY);
                else                                spanned= Html.fromHtml(rawTexValue);
                Intrinsics.checkNotNullExpressionValue(spanned, "fromHtml(texModal.texValue, FROM_HTML_MODE_LEGACY)");
                Intent data = new Intent();
                data.putExtra("history", true);
                // The Spanned goes in as a CharSequence extra, so ActivityResultHandler reads it
                // back with getCharSequence and keeps its styling.
                data.putExtra("tex", spanned);
                data.putExtra("textSize", texModal.textSize);
                data.putExtra("typeface", texModal.font);
                data.putExtra("textColor", texModal.textColor);
                data.putExtra("isColorOnly", texModal.colorOnly);
                data.putExtra("backgroundColor", texModal.backgroundColor);
                // -1 is RESULT_OK, and the caller then applies the extras to its editor.
                activity.setResult(-1, data);
                activity.finish();
                activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                break;
            case 1:
                // When an interstitial is loaded, sharing goes through the ad unless isAdRemoved
                // is true. With no ad, the entry is shared at once.
                requestCode=AdManager.wallpaperAdController!=null?1:0;
                if (requestCode!=0)  {
                    Intrinsics.checkNotNullParameter(activity, "<this>");
                    RunPendingAction runAction = new RunPendingAction(activity, texModal);
                    if (activity.isAdRemoved())   runAction.invoke();
                    else {
                        // The share is not run here. It is stored in AdManager.pendingAction,
                        // replacing any action already there.
                        AdManager.pendingAction=runAction;
                        FullScreenAd wallpaperAdController = AdManager.wallpaperAdController;
                        // The static field is read again and null-checked before show is called on
                        // it.
                        if (wallpaperAdController != null)  {
                            wallpaperAdController.show(activity);
                        }
                        activity.overridePendingTransition(R.anim.slide_right_enter, R.anim.slide_left_enter);
                    }
                }
                else    TexHistoryActivity.shareTexModal(activity, texModal);
                break;
            case 2:
                requestCode= TexHistoryActivity.DEFAULT_VALUE;
                TexViewModel viewModel;
                viewModel=(TexViewModel)activity.viewModel.getValue();
                viewModel.getClass();
                Intrinsics.checkNotNullParameter(texModal, "texModal");
                // Only this one entry is deleted, and no coroutine is launched here, unlike
                // DeleteHistoryAction.
                viewModel.deleteTex(texModal);
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
