/*
 * Applies the data another activity hands back to MainActivity's editor. A result with
 * "customised_text" only replaces the editor text. A result with "history" restores a saved entry
 * in full: text, size, colour, font, background and tint. It then switches colour-only mode on or
 * off and calls the post-action handler. HistoryChoiceHandler writes the history result under the
 * same extras keys read here, so the two sets of keys must stay in step.
 */
package app.ui2;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.brarelix.tex.activities.MainActivity;

import com.brarelix.tex.databinding.ActivityMainBinding;
import app.utils.PostActionHandler;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    public final MainActivity  activity;

    public ActivityResultHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        int requestCode = MainActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intent intent = result.getData();
        Bundle extras;
        extras = intent==null?null:intent.getExtras();
        // A result with no data intent or no extras changes nothing.
        if (intent!=null&&extras!=null) {
            // "customised_text" is checked first, so it wins when both keys are present.
            if (extras.containsKey("customised_text")) {
                CharSequence charSequence = extras.getCharSequence("customised_text");
                activity.getTexEditText().setText(charSequence);
            } else if (extras.containsKey("history")) {
                String texTypeface = extras.getString("typeface");
                // The font string must be present: a missing "typeface" throws here, before any
                // view is changed.
                Intrinsics.checkNotNull(texTypeface);
                TextView texView = activity.getTexEditText();
                texView.setText(extras.getCharSequence("tex"));
                texView.setTextSize(extras.getFloat("textSize"));
                texView.setTextColor(extras.getInt("textColor"));
                Typeface typeface;
                // An empty string or "default" gives a null typeface, the system font. Any other
                // value is read as a path inside the app's assets.
                if (Intrinsics.areEqual(texTypeface, "") || Intrinsics.areEqual(texTypeface, "default"))  typeface=null;
                else    typeface=Typeface.createFromAsset(activity.getAssets(), texTypeface);
                texView.setTypeface(typeface);
                // fontPath keeps the raw string as given, including "" and "default".
                activity.fontPath=texTypeface;
                activity.getContainer().setBackgroundColor(extras.getInt("backgroundColor"));
                // applyTint takes the colour returned by getContainerColor, which is called after
                // the new background has been set.
                activity.applyTint(activity.getContainerColor());
                // Colour-only entries hide the editor (8 is View.GONE), show the colorOnlyText
                // label (0 is View.VISIBLE) and start its blinking animation.
                if (extras.getBoolean("isColorOnly", false)) {
                    activity.getTexEditText().setVisibility(8);
                    ActivityMainBinding binding;
                    binding=activity.viewBinding;
                    // If viewBinding was never set, this throws the uninitialized-property
                    // exception, so the throw null after it is never reached.
                    if (binding==null)  {
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                    TextView colorOnlyText = binding.colorOnlyText;
                    Intrinsics.checkNotNullExpressionValue(colorOnlyText, "viewBinding.colorOnlyText");
                    colorOnlyText.setVisibility(0);
                    binding=activity.viewBinding;
                    if (binding==null)  {
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                    TextView colorOnlyText2 = binding.colorOnlyText;
                    Intrinsics.checkNotNullExpressionValue(colorOnlyText2, "viewBinding.colorOnlyText");
                    MainActivity.startBlinkAnimation(colorOnlyText2);
                }
                // A text entry leaves colour-only mode: the editor shows again, the label stops.
                if (!extras.getBoolean("isColorOnly", false)) {
                    activity.getTexEditText().setVisibility(View.VISIBLE);
                    activity.viewBinding.colorOnlyText.setVisibility(View.GONE);
                    activity.viewBinding.colorOnlyText.setAnimation(null);
                }
                // Any exception from the post-action handler is swallowed, so a failure there
                // leaves the restored entry in place.
                try {
                    ((PostActionHandler)activity.postActionHandler.getValue()).handle();
                } catch (Exception ignored){
                }
            }
        }
    }
}
