/*
 * Relays changes from the font-size SeekBar. Each progress change writes the raw progress into the
 * label and passes the progress divided by the screen density to the fragment's onSizeChange.
 */
package app.textedit;

import android.content.Context;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class SizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final TextView sizeText;
    public final View view;
    public final FontSizeFragment fragment;

    public SizeSeekListener(View view, TextView textView, FontSizeFragment fontSizeFragment) {
        this.view = view;
        this.sizeText = textView;
        this.fragment = fontSizeFragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The density comes from this view's context. For example, progress 35 on a density-2.0
        // screen sends 17.5f to the callback while the label shows 35.
        Context context = this.view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "view.context");

        // Convert the progress to dp
        float dpSize =
                (float) progress
                        / context.getResources().getDisplayMetrics().density;
        sizeText.setText(String.valueOf(progress));
        Function1<? super Float, Unit> callback = this.fragment.onSizeChange;
        // An unassigned onSizeChange throws UninitializedPropertyAccessException here. This also
        // applies to button clicks, because fromUser is never checked.
        if (callback != null) {
            callback.invoke(Float.valueOf(dpSize));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("onSizeChange");
            throw null;
        }
    }

    /**
     * Start and stop tracking do nothing; every update comes from onProgressChanged.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {}
}
