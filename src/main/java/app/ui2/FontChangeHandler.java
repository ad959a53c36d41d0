/*
 * Callback for the font picker. It records the chosen font's name in the activity's fontPath,
 * which EditorOptionsHandler later sends as the typeface extra, and applies the Typeface to the
 * editor. Null arguments are rejected before anything changes.
 */
package app.ui2;

import android.graphics.Typeface;

import com.brarelix.tex.activities.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FontChangeHandler extends Lambda implements Function2 {
    public final MainActivity activity;

    public FontChangeHandler(MainActivity mainActivity) {
        super(2);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object typeface, Object str) {
        Typeface typeface2 = (Typeface) typeface;
        String str2 = (String) str;
        Intrinsics.checkNotNullParameter(typeface2, "typeface");
        Intrinsics.checkNotNullParameter(str2, "name");
        MainActivity mainActivity = this.activity;
        mainActivity.fontPath = str2;
        mainActivity.getTexEditText().setTypeface(typeface2);
        return Unit.INSTANCE;
    }
}
