/*
 * Bottom sheet for picking a font size with a SeekBar, a label showing the current value, and two
 * floating buttons that step the bar by one. onCreateLayoutView inflates the sheet's layout, then
 * onViewCreated seeds the bar and label from fontSize, tints the bar and buttons with tintColor,
 * and attaches SizeSeekListener. That listener hands every later progress change to onSizeChange,
 * so onSizeChange must be assigned before the user touches the bar or the buttons.
 */
package app.textedit;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brarelix.tex.R;
import com.maxkeppeler.sheets.core.Sheet;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class FontSizeFragment extends Sheet {
    public int fontSize = 35;
    public int tintColor = Color.parseColor("#7986CB");
    /**
     * Built once from tintColor when the sheet is constructed, so assigning tintColor afterwards
     * leaves this filter on the old colour.
     */
    public ColorFilter colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(tintColor, BlendModeCompat.SRC_ATOP);
    public static final int sentinel = 0;
    public Function1<? super Float, Unit> onSizeChange;

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        final SeekBar bar = (SeekBar) view.findViewById(R.id.seekbar);
        final TextView sizeText = (TextView) view.findViewById(R.id.currentSize);

        // The change listener is attached only further down, so this initial setProgress does not
        // reach onSizeChange.
        bar.setProgress(fontSize);
        sizeText.setText(String.valueOf(fontSize));

        bar.getThumb().setColorFilter(colorFilter);
        bar.getProgressDrawable().setColorFilter(colorFilter);

        final SizeSeekListener listener = new SizeSeekListener(view, sizeText, this);
        bar.setOnSeekBarChangeListener(listener);

        FloatingActionButton increase = (FloatingActionButton) view.findViewById(R.id.increase);
        FloatingActionButton decrease = (FloatingActionButton) view.findViewById(R.id.decrease);

        final ColorStateList tintList = ColorStateList.valueOf(tintColor);
        increase.setBackgroundTintList(tintList);
        increase.setOnClickListener(new IncreaseClickListener(bar));

        decrease.setBackgroundTintList(tintList);
        // Type 0 makes ButtonClickListener cast its target to SeekBar and lower the progress by
        // one, mirroring the increase button.
        decrease.setOnClickListener(new ButtonClickListener(0, bar));
    }

    @Override
    public final View onCreateLayoutView() {
        View inflate = View.inflate(getActivity(), R.layout.layout_seekbar, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(activity, R.layout.layout_seekbar, null)");
        return inflate;
    }
}
