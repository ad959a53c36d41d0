/*
 * Hands the customize screen's edited text back to its caller under the extra customised_text with
 * RESULT_OK (-1), then finishes and swaps in a slide transition.
 */
package app.ui2;

import android.content.Intent;
import android.text.Editable;
import android.view.View;

import com.brarelix.tex.activities.CustomizeActivity;

import databinding.ActivityCustomizeBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmTextClickListener implements View.OnClickListener {

  public final CustomizeActivity activity;

  public ConfirmTextClickListener(CustomizeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View it) {
    CustomizeActivity this$0 = this.activity;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    ActivityCustomizeBinding binding = this$0.viewBinding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
    }

    Editable text = binding.texEditText.getText();
    Intrinsics.checkNotNullExpressionValue(text, "viewBinding.texEditText.text");
    Intent intent = new Intent();
    // The CharSequence overload is used, so parcelable spans such as those set by the bold,
    // underline and strikethrough listeners can travel with the text.
    intent.putExtra("customised_text", text);
    this$0.setResult(-1, intent);
    this$0.finish();
    this$0.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
  }
}
