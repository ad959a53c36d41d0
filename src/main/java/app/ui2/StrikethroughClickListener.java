/*
 * Toggles strikethrough on the selection of the customize screen's editor: every strikethrough
 * span overlapping the selection is removed whole, and only when none was found is a new one added
 * over exactly the selection.
 */
package app.ui2;

import android.text.Editable;
import android.text.style.StrikethroughSpan;
import android.view.View;

import com.brarelix.tex.activities.CustomizeActivity;

import databinding.ActivityCustomizeBinding;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class StrikethroughClickListener implements View.OnClickListener {

  public final CustomizeActivity activity;

  public StrikethroughClickListener(CustomizeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View it) {
    CustomizeActivity this$0 = this.activity;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Pair selectionRange = this$0.getSelectionRange();
    int start = ((Number) selectionRange.getFirst()).intValue();
    int end = ((Number) selectionRange.getSecond()).intValue();
    ActivityCustomizeBinding binding = this$0.viewBinding;
    // An unset viewBinding throws UninitializedPropertyAccessException before the text is read.
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
    }

    Editable editable = binding.texEditText.getText();
    Intrinsics.checkNotNullExpressionValue(editable, "viewBinding.texEditText.text");
    // start and end come from getSelectionRange(); getSpans matches by type, so subclasses of
    // StrikethroughSpan are removed too.
    StrikethroughSpan[] strikeThroughSpans = editable
        .getSpans(start, end, StrikethroughSpan.class);
    Intrinsics.checkNotNullExpressionValue(strikeThroughSpans, "strikeThroughSpans");
    boolean hasStrikeThroughSpans = false;
    StrikethroughSpan[] spans = strikeThroughSpans;
    int spanCount = strikeThroughSpans.length;

    for (int index = 0; index < spanCount; ++index) {
      StrikethroughSpan strikeThroughSpan = spans[index];
      if (strikeThroughSpan != null) {
        editable.removeSpan(strikeThroughSpan);
        hasStrikeThroughSpans = true;
      }
    }

    if (!hasStrikeThroughSpans) {
      // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text later typed at either edge of the
      // range is not struck through.
      editable.setSpan(new StrikethroughSpan(), start, end, 33);
    }
  }
}
