package app.textedit;

import android.content.Context;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import callbacks.Callback1;

import common.VoidResult;

import runtime.ParamsKt;

/**
 * Shows the raw progress in the label and reports it divided by screen density.
 */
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
        // Example: progress 35 on a screen with density 2.0 reports 17.5, while the label still
        // shows 35.
        Context context = this.view.getContext();
        ParamsKt.checkExpressionNotNull(context, "view.context");

        // Convert the progress to dp
        float dpSize =
                (float) progress
                        / context.getResources().getDisplayMetrics().density;
        sizeText.setText(String.valueOf(progress));
        Callback1<? super Float, VoidResult> callback = this.fragment.onSizeChange;
        // fromUser is ignored, so button steps report a size just like drags do. An unset
        // onSizeChange throws rather than being skipped.
        if (callback != null) {
            callback.invoke(Float.valueOf(dpSize));
        } else {
            ParamsKt.throwUninitialized("onSizeChange");
            throw null;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {}
}
