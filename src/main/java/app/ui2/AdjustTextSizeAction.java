/*
 * Callback that takes a number from the font-size sheet and applies it as the editor's text size.
 */
package app.ui2;

import com.brarelix.tex.activities.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AdjustTextSizeAction extends Lambda implements Function1 {
    public final MainActivity  activity;

    public AdjustTextSizeAction(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any Number is accepted, and setTextSize(float) reads the value in sp.
        float value = ((Number) obj).floatValue();
        int requestCode = MainActivity.DEFAULT_VALUE;
        activity.getTexEditText().setTextSize(value );
        return Unit.INSTANCE;
    }
}
