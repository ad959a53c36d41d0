package app.settings;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.preference.Preference;

import com.brarelix.tex.R;
import com.brarelix.tex.fragments.SettingsFragment;

import java.util.Arrays;
import java.util.List;

import l9.j_2;

/**
 * Opens a dialog with a spinner of auto-change intervals; pressing "Set" hands the choice to
 * TimerSelectionListener.
 */
public final class TimerPreferenceListener implements Preference.d_2 {
    public final SettingsFragment fragment;
    public final Preference preference;
    
    public TimerPreferenceListener(final SettingsFragment fragment, final Preference preference) {
        this.fragment = fragment;
        this.preference = preference;
    }
    
    @Override
    public final void a(final Preference it) {
        final SettingsFragment fragment = this.fragment;
        j_2.e(fragment, "this$0");
        j_2.e(it, "it");
        final View inflate = View.inflate(fragment.i(), R.layout.layout_timer, null);
        final Spinner spinner = inflate.findViewById(R.id.chooseTime);
        // These labels must match the switch cases in TimerSelectionListener exactly, or the saved
        // interval falls back to one minute.
        final String[] array = { "30 Seconds", "1 Minute", "2 Minutes", "5 Minutes" };
        final List list = Arrays.asList(array);
        j_2.d(list, "asList(this)");
        final ArrayAdapter arrayAdapter = new ArrayAdapter(com.brarelix.tex.R(), android.R.layout.simple_spinner_item, list);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(arrayAdapter);
        final h5.b_2 builder = new h5.b_2(fragment.P());
        builder.a.p = inflate;
        builder.f("Set", new TimerSelectionListener(spinner, fragment, this.preference, it));
        // Cancel has no listener, so nothing is saved or changed.
        builder.e("Cancel", null);
        builder.a().show();
    }
}
