/*
 * FontSizeFragment attaches this to its increase button, and the resulting setProgress reaches
 * SizeSeekListener just as a drag would.
 */
package app.textedit;

import android.view.View;
import android.widget.SeekBar;

/*
 *  Increases the seekbar progress by one on each click.
 */
public final class IncreaseClickListener implements View.OnClickListener {
    public final SeekBar bar;

    public IncreaseClickListener(final SeekBar seekBar) {
        this.bar = seekBar;
    }

    @Override
    public final void onClick(View view) {
        int ignored = FontSizeFragment.sentinel;
        // SeekBar clamps the value to its range, so a click at the maximum leaves progress
        // unchanged.
        int increased =
                (int) (float) (bar.getProgress() + 1);
        bar.setProgress(increased);
    }
}
