package app.textedit;

import android.view.View;
import android.widget.SeekBar;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

/**
 * One click listener for two jobs, chosen by type. Type 0 needs a SeekBar target; any other type
 * needs a Function0. A target of the wrong kind fails with ClassCastException on click.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ButtonClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object btnListener = this.target;
        switch (type) {
            case 0: {
                // Decreases the seekbar progress by one
                final SeekBar bar = (SeekBar) btnListener;
                int ignored = FontSizeFragment.sentinel;
                int decreased =
                        (int) (float) (bar.getProgress() - 1);
                // Below the minimum the value is clamped, so no change is reported.
                bar.setProgress(decreased);
                return;
            }
            default: {
                Function0 listener = (Function0) btnListener;
                Intrinsics.checkNotNullParameter(listener, "$btnListener");
                listener.invoke();
                return;
            }
        }
    }
}
