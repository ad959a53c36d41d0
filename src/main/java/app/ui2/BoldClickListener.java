/*
 * Toggles bold on the selected range of the customize screen's editor: any bold span touching the
 * selection is removed, and only when none was found is one bold span added over exactly that
 * range.
 */
package app.ui2;

import android.text.Editable;
import android.text.style.StyleSpan;
import android.view.View;

import com.brarelix.tex.activities.CustomizeActivity;

import databinding.ActivityCustomizeBinding;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class BoldClickListener implements View.OnClickListener {

  public final CustomizeActivity activity;

  public BoldClickListener(CustomizeActivity activity) {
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
    // getSpans returns every span overlapping the range and removeSpan drops each one whole, so
    // with bold over 0..10 and a selection of 3..5 the entire 0..10 span goes and nothing is
    // added.
    StyleSpan[] spans = editable.getSpans(start, end, StyleSpan.class);
    Intrinsics.checkNotNullExpressionValue(spans, "spans");
    boolean hasBoldSpans = false;
    int spanCount = spans.length;

    for (int index = 0; index < spanCount; ++index) {
      StyleSpan span = spans[index];
      // Style 1 is Typeface.BOLD, so italic and bold-italic spans are left in place.
      if (span.getStyle() == 1) {
        editable.removeSpan(span);
        hasBoldSpans = true;
      }
    }

    if (!hasBoldSpans) {
      editable.setSpan(new StyleSpan(1), start, end, 33);
    }
  }
}
