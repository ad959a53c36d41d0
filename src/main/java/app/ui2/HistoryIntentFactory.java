/*
 * Each call returns a new Intent and starts nothing; the caller decides when to launch it. The
 * color extra uses the same key as the customize intent built in EditorOptionsHandler.
 */
package app.ui2;

import android.content.Intent;

import com.brarelix.tex.activities.MainActivity;
import com.brarelix.tex.activities.TexHistoryActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/* Builds the intent that opens the history screen with the current container color. */
public final class HistoryIntentFactory extends Lambda implements Function0 {
    public final MainActivity activity;

    public HistoryIntentFactory(MainActivity mainActivity) {
        super(0);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "<this>");
        return new Intent(mainActivity, TexHistoryActivity.class).putExtra("color", mainActivity.getContainerColor());
    }
}
