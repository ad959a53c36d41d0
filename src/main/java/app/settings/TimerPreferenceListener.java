/*
 * Opens a dialog for picking the wallpaper change interval when the timer preference is clicked.
 * It inflates the timer layout, fills its spinner with four fixed labels, and attaches a
 * TimerSelectionListener to the Set button, which saves the choice; Cancel only closes the dialog.
 */
package app.settings;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.preference.Preference;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.brarelix.tex.R;
import com.brarelix.tex.fragments.SettingsFragment;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TimerPreferenceListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment fragment;
    public final Preference preference;
    
    public TimerPreferenceListener(final SettingsFragment fragment, final Preference preference) {
        this.fragment = fragment;
        this.preference = preference;
    }
    
    @Override
    public final boolean onPreferenceClick(final Preference it) {
        final SettingsFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        final View inflate = View.inflate(fragment.getActivity(), R.layout.layout_timer, null);
        final Spinner spinner = inflate.findViewById(R.id.chooseTime);
        // These labels must stay identical to the cases in TimerSelectionListener, which turns the
        // selected text into milliseconds.
        final String[] array = { "30 Seconds", "1 Minute", "2 Minutes", "5 Minutes" };
        final List list = Arrays.asList(array);
        Intrinsics.checkNotNullExpressionValue(list, "asList(this)");
        final ArrayAdapter arrayAdapter = new ArrayAdapter(fragment.requireContext(), android.R.layout.simple_spinner_item, list);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(arrayAdapter);
        final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireActivity());
        builder.setView(inflate);
        // Both the stored preference and the clicked one are passed on: the first gets the new
        // summary, the second supplies the storage key.
        builder.setPositiveButton("Set", new TimerSelectionListener(spinner, fragment, this.preference, it));
        builder.setNegativeButton("Cancel", null);
        builder.create().show();
        // Returning true marks the click as handled.
        return true;
    }
}
