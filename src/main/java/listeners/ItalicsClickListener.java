/*
 * On each click, reads the activity's current selection range and edits the editor's Editable in
 * place. Italic spans there are removed, and a new italic span over the range is added only when
 * none were found.
 */
package listeners;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;

import com.brarelix.tex.activities.CustomizeActivity;

import kotlin.Pair;

/**
 * This toggles italics on the selection, like BoldClickListener does bold. Only StyleSpans with
 * style Typeface.ITALIC are removed. type is the click type the activity gives (1: italics).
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
    Pair<Integer, Integer> selectionRange = activity.getSelectionRange();
    int start = selectionRange.getFirst();
    int end = selectionRange.getSecond();
    Editable editable = activity.viewBinding.texEditText.getText();
    boolean hasItalicSpans = false;

    // Only exact ITALIC spans count; BOLD or BOLD_ITALIC spans touching the range are left as they
    // are.
    for (StyleSpan span : editable.getSpans(start, end, StyleSpan.class)) {
      // An italic span touching the range is removed whole, even the part outside the selection.
      if (span.getStyle() == Typeface.ITALIC) {
        editable.removeSpan(span);
        hasItalicSpans = true;
      }
    }

    // Example: with bold over 0–11 and a selection of 6–11, the bold span is skipped and none was
    // italic, so italic 6–11 is added. A second click finds that span and removes it.
    if (!hasItalicSpans) {
      // Text typed at the edges is not italic.
      editable.setSpan(new StyleSpan(Typeface.ITALIC), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
  }
}
