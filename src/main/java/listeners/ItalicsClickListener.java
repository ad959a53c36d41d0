package listeners;

import android.text.Editable;
import android.text.style.StyleSpan;
import android.view.View;

import com.brarelix.tex.activities.CustomizeActivity;

import databinding.ActivityCustomizeBinding;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * This toggles italics on the selection, like BoldClickListener does bold. Only StyleSpans with
 * style 2 (Typeface.ITALIC) are removed. type is the click type the activity gives (1: italics).
 */
public final class ItalicsClickListener implements View.OnClickListener {

  public final int type;
  public final CustomizeActivity activity;

  public ItalicsClickListener(int type, CustomizeActivity activity) {
    this.type = type;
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
    StyleSpan[] spans = editable.getSpans(start, end, StyleSpan.class);
    boolean hasItalicSpans = false;

    for (StyleSpan span : spans) {
      // An italic span touching the range is removed whole, even the part outside the selection.
      if (span.getStyle() == 2) {
        editable.removeSpan(span);
        hasItalicSpans = true;
      }
    }

    if (!hasItalicSpans) {
      // 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at the edges is not italic.
      editable.setSpan(new StyleSpan(2), start, end, 33);
    }
  }
}
