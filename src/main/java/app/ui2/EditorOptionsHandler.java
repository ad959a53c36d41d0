/*
 * Handles a choice in the editor's option sheet, given the option index and the chosen Option.
 * Depending on the index it opens a font picker in a TypefaceFragment, a ColorSheet configured by
 * ColorPickerSheetAction, or the customize screen with the editor's current state packed into an
 * Intent. While color-only text is visible, most options are refused with a snackbar. The
 * customize screen is launched through the activity's permissionLauncher, possibly after a
 * full-screen ad.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.widget.EditText;

import androidx.core.util.TypedValueCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.brarelix.tex.R;
import com.brarelix.tex.activities.CustomizeActivity;
import com.brarelix.tex.activities.MainActivity;

import com.maxkeppeler.sheets.color.ColorSheet;
import com.maxkeppeler.sheets.core.SheetStyle;
import com.maxkeppeler.sheets.option.Option;
import com.maxkeppeler.sheets.option.OptionSheet;

import app.textedit.TypefaceFragment;
import app.utils.AdManager;
import interstitial.FullScreenAd;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EditorOptionsHandler extends Lambda implements Function2 {
    public final MainActivity activity;
    public final OptionSheet sheetBuilder;

    public EditorOptionsHandler(MainActivity mainActivity, OptionSheet bottomSheetDialog) {
        super(2);
        this.activity = mainActivity;
        this.sheetBuilder = bottomSheetDialog;
    }

    /* Option 0 picks a font, 1 and 2 pick colors, 3 opens the customize screen. */
    @Override
    public final Object invoke(Object num, Object optionData) {
        // Indices other than 0 to 3 match no branch and just return Unit.
        int intValue = ((Number) num).intValue();
        Intrinsics.checkNotNullParameter((Option) optionData, "<anonymous parameter 1>");
        final MainActivity mainActivity = this.activity;
        if (intValue != 0) {
            // Used only for the empty-text snackbar of option 3.
            int i = R.string.no_text;
            if (intValue == 1 || intValue == 2) {
                // Only the text color is blocked in color-only mode; option 2, the background
                // color, stays available.
                if (intValue == 1) {
                    if (mainActivity.isColorOnlyTextVisible()) {
                        mainActivity.showSnackbar(R.string.no_access_in_color_mode, null);
                        return Unit.INSTANCE;
                    }
                }
                ColorSheet colorPickerSheet = new ColorSheet();
                ColorPickerSheetAction colorPickerSheetAction = new ColorPickerSheetAction(intValue, mainActivity);
                Intrinsics.checkNotNullParameter(mainActivity, "ctx");
                // The window context is set first; the action then configures the sheet, and only
                // after that is it shown.
                colorPickerSheet.windowContext = mainActivity;
                colorPickerSheetAction.invoke(colorPickerSheet);
                colorPickerSheet.show();
            } else if (intValue == 3) {
                if (!mainActivity.isColorOnlyTextVisible()) {
                    Editable text = mainActivity.getTexEditText().getText();
                    Intrinsics.checkNotNullExpressionValue(text, "texEditText.text");
                    // An empty editor has nothing to customize, so only the no_text snackbar is
                    // shown.
                    if (text.length() == 0) {
                        mainActivity.showSnackbar(i, null);
                    } else {
                        EditText texEditText = mainActivity.getTexEditText();
                        float textSize = texEditText.getTextSize();
                        Context context = texEditText.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "context");
                        // Text size in pixels is converted to dp, e.g. 48 px at density 3.0 gives
                        // 16.
                        // At font scale 1 that is also sp, which CustomizeActivity sets; pxToSp takes
                        // out any other font scale too.
                        float textSizeDp = TypedValueCompat.pxToSp(textSize, context.getResources().getDisplayMetrics());
                        int currentTextColor = mainActivity.getTexEditText().getCurrentTextColor();
                        // Extras are the container color, the text size from above, the current
                        // text color, fontPath under the typeface key (set by FontChangeHandler)
                        // and the editor's text.
                        Intent putExtra = new Intent(mainActivity, CustomizeActivity.class).putExtra("color", mainActivity.getContainerColor()).putExtra("textSize", textSizeDp).putExtra("fontColor", currentTextColor).putExtra("typeface", mainActivity.fontPath).putExtra("tex", mainActivity.getTexEditText().getText());
                        // With no ad controller the intent is launched at once. With one, a
                        // resumed activity also launches at once; otherwise the launch is parked
                        // in AdManager.pendingAction and the ad is shown.
                        if (AdManager.wallpaperAdController != null) {
                            LaunchIntentAction2 launchIntentAction2 = new LaunchIntentAction2(putExtra, mainActivity);
                            if (mainActivity.isActivityResumed()) {
                                launchIntentAction2.invoke();
                            } else {
                                // the launch runs once the ad is done
                                AdManager.pendingAction = launchIntentAction2;
                                FullScreenAd wallpaperAdController = AdManager.wallpaperAdController;
                                if (wallpaperAdController != null) {
                                    wallpaperAdController.show(mainActivity);
                                }
                                // The slide animations are applied only in this not-resumed case,
                                // right after the ad is asked to show.
                                mainActivity.overridePendingTransition(R.anim.slide_right_enter, R.anim.slide_left_enter);
                            }
                        } else {
                            mainActivity.permissionLauncher.launch(putExtra);
                        }
                    }
                } else {
                    mainActivity.showSnackbar(R.string.no_access_in_color_mode, null);
                }
            }
        } else {
            if (!mainActivity.isColorOnlyTextVisible()) {
                TypefaceFragment typefaceFragment = new TypefaceFragment(new FontChangeHandler(mainActivity));
                typefaceFragment.windowContext = mainActivity;
                OptionSheet bottomSheetDialog = this.sheetBuilder;
                bottomSheetDialog.getClass();
                // The option sheet's behavior is set to expanded before the font fragment is
                // shown.
                bottomSheetDialog.behavior(BottomSheetBehavior.STATE_EXPANDED);
                typefaceFragment.style(SheetStyle.BOTTOM_SHEET);
                // The font picker can't be dragged, and a tap outside it does not dismiss it.
                typefaceFragment.draggable(false);
                typefaceFragment.cancelableOutside(false);
                typefaceFragment.title(R.string.choose_a_font);
                Unit unit = Unit.INSTANCE;
                typefaceFragment.show();
            } else {
                mainActivity.showSnackbar(R.string.no_access_in_color_mode, null);
            }
        }
        return Unit.INSTANCE;
    }
}
