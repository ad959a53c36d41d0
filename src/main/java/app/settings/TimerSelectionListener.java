/*
 * Saves the interval chosen in the timer dialog when Set is pressed: it converts the selected
 * spinner label to milliseconds, shows the label in a preference summary, and writes both the
 * number and the label to the fragment's shared preferences before dismissing the dialog.
 */
package app.settings;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.Spinner;

import androidx.preference.Preference;

import com.brarelix.tex.fragments.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class TimerSelectionListener implements DialogInterface.OnClickListener {
    public final Spinner spinner;
    public final SettingsFragment fragment;
    public final Preference preference;
    public final Preference timerPreference;
    
    public TimerSelectionListener(final Spinner spinner, final SettingsFragment fragment, final Preference preference, final Preference timerPreference) {
        this.spinner = spinner;
        this.fragment = fragment;
        this.preference = preference;
        this.timerPreference = timerPreference;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        final SettingsFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        final Preference timerPreference = this.timerPreference;
        Intrinsics.checkNotNullParameter(timerPreference, "$it");
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        final String string = this.spinner.getSelectedItem().toString();
        int t;
        // Labels map to 30000, 60000, 120000 or 300000 ms; any label not listed, such as text
        // changed in TimerPreferenceListener, falls back to 60000.
        switch (string) {
            case "30 Seconds": {
                t = 30000;
                break;
            }
            case "1 Minute": {
                t = 60000;
                break;
            }
            case "2 Minutes": {
                t = 120000;
                break;
            }
            default: {
                t = 60000;
                if (string.equals("5 Minutes")) {
                    t = 300000;
                    break;
                }
                break;
            }
        }
        // The summary goes on the stored preference, while the key below comes from the clicked
        // one; the two can differ.
        this.preference.setSummary("Change wallpaper every: " + string);
        final SharedPreferences preferences = (SharedPreferences) fragment.preferences$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(preferences, "preferences");
        final SharedPreferences.Editor editor = preferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        // The interval is saved as an int under the clicked preference's key and the raw label
        // under auto_time_string, so the label can be shown again without converting back.
        editor.putInt(timerPreference.getKey(), t);
        editor.putString("auto_time_string", string);
        // apply writes asynchronously, so the dialog closes without waiting for disk.
        editor.apply();
        dialogInterface.dismiss();
    }
}
