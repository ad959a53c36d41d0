package app.textedit;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brarelix.tex.R;

import callbacks.Callback1;

import common.VoidResult;

import graphics.ColorFilters;

import runtime.ParamsKt;

import sheet.BaseSheetFragment;

import tint.TintLists;

/**
 * Bottom sheet for picking a font size with a seek bar and +/- buttons. onSizeChange must be
 * assigned before the bar can move, or SizeSeekListener throws.
 */
public final class FontSizeFragment extends BaseSheetFragment {
    public int fontSize = 35;
    public int tintColor = Color.parseColor("#7986CB");
    /**
     * Built once from tintColor at construction. Assigning tintColor later does not update this
     * filter, only the button tint.
     */
    public ColorFilter colorFilter = ColorFilters.create(tintColor);
    public static final int sentinel = 0;
    public Callback1<? super Float, VoidResult> onSizeChange;

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        ParamsKt.checkParameterNotNull(view, "view");
        super.onViewCreated(view, bundle);
        final SeekBar bar = (SeekBar) view.findViewById(R.id.seekbar);
        final TextView sizeText = (TextView) view.findViewById(R.id.currentSize);

        // The initial progress is set before the listener is attached, so opening the sheet does
        // not report a size change.
        bar.setProgress(fontSize);
        sizeText.setText(String.valueOf(fontSize));

        bar.getThumb().setColorFilter(colorFilter);
        bar.getProgressDrawable().setColorFilter(colorFilter);

        final SizeSeekListener listener = new SizeSeekListener(view, sizeText, this);
        bar.setOnSeekBarChangeListener(listener);

        FloatingActionButton increase = (FloatingActionButton) view.findViewById(R.id.increase);
        FloatingActionButton decrease = (FloatingActionButton) view.findViewById(R.id.decrease);

        final ColorStateList tintList = TintLists.of(tintColor);
        increase.setBackgroundTintList(tintList);
        increase.setOnClickListener(new IncreaseClickListener(bar));

        decrease.setBackgroundTintList(tintList);
        // Type 0 makes ButtonClickListener step the bar down by one.
        decrease.setOnClickListener(new ButtonClickListener(0, bar));
    }

    @Override
    public final View createContentView() {
        View inflate = View.inflate(getActivity(), R.layout.layout_seekbar, null);
        ParamsKt.checkExpressionNotNull(inflate, "inflate(activity, R.layout.layout_seekbar, null)");
        return inflate;
    }
}
