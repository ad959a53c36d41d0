/*
 * Toggles underline on the selection of the customize screen's editor: every underline span
 * overlapping the selection is removed whole, and only when none was found is a new one laid over
 * exactly the selection.
 */
package app.ui2;

import android.text.Editable;
import android.text.style.UnderlineSpan;
import android.view.View;

import com.brarelix.tex.activities.CustomizeActivity;

import databinding.ActivityCustomizeBinding;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class UnderlineClickListener implements View.OnClickListener {

  public final CustomizeActivity activity;

  public UnderlineClickListener(CustomizeActivity activity) {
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
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
    }

    Editable editable = binding.texEditText.getText();
    Intrinsics.checkNotNullExpressionValue(editable, "viewBinding.texEditText.text");
    // With an underline over 2..8 and a selection of 4..6, the 2..8 span is found and removed
    // entirely, so no underline is left at all rather than a gap.
    UnderlineSpan[] underlineSpans = editable.getSpans(start, end, UnderlineSpan.class);
    Intrinsics.checkNotNullExpressionValue(underlineSpans, "underlineSpans");
    boolean hasUnderlineSpans = false;
    UnderlineSpan[] spans = underlineSpans;
    int spanCount = underlineSpans.length;

    for (int index = 0; index < spanCount; ++index) {
      UnderlineSpan underlineSpan = spans[index];
      if (underlineSpan != null) {
        editable.removeSpan(underlineSpan);
        hasUnderlineSpans = true;
      }
    }

    if (!hasUnderlineSpans) {
      // Flag 33 (SPAN_EXCLUSIVE_EXCLUSIVE) keeps text typed right before or after the range from
      // being underlined.
      editable.setSpan(new UnderlineSpan(), start, end, 33);
    }
  }
}
