/*
 * Shows a one-time tap-target hint on the btnType view of a dialog fragment. If the fragment has
 * no view or no such button, the hint is dropped for good by writing shouldShowMaterialTap as
 * false. Otherwise a prompt is built around the button, and PrefDismissListener writes the same
 * flag once the prompt is finished or dismissed.
 */
package app.ui2;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.DialogFragment;

import com.brarelix.tex.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

public final class ShowTapTargetAction extends Lambda implements Function0 {
    public final SharedPreferences  preferences;
    public final DialogFragment fragment;

    public ShowTapTargetAction(DialogFragment fragment, SharedPreferences preferences) {
        super(0);
        this.fragment=fragment;
        this.preferences=preferences;
    }

    @Override
    public final Object invoke() {
        View view = fragment.getView();
        // getView is null before the fragment's view is created or after it is destroyed.
        View anchorView=view==null?null:view.findViewById(R.id.btnType);
        SharedPreferences preferences = this.preferences;
        if (anchorView==null)   {
            SharedPreferences.Editor editor = preferences.edit();
            Intrinsics.checkNotNullExpressionValue(editor, "editor");
            editor.putBoolean("shouldShowMaterialTap", false);
            // apply writes to disk in the background, but the in-memory value changes at once.
            editor.apply();
        }
        else    {
            MaterialTapTargetPrompt.Builder builder = new MaterialTapTargetPrompt.Builder(fragment);
            builder.setTarget(anchorView);
            // An alpha of 25 out of 255 makes the dark-grey backdrop about 10% opaque.
            builder.setBackgroundColour(ColorUtils.setAlphaComponent(Color.DKGRAY, 25));
            builder.setPrimaryText(R.string.material_tap_target_title);
            builder.setSecondaryText(R.string.material_tap_target_message);
            builder.setPromptStateChangeListener(new PrefDismissListener(preferences));
            // create may return null. In that case nothing is shown and the flag keeps its current
            // value.
            MaterialTapTargetPrompt prompt = builder.create();
            if (prompt != null) {
                int state = prompt.getState();
                // Only show when the prompt is not already in state 1 or 2
                if (!(state == 1 || state == 2)) {
                    prompt.show();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
