/*
 * Robolectric tests that reach the settings screen the way a user does and then check its
 * preferences, toolbar, status-bar shade, mail chooser, interval dialog and closing. The path is
 * the main screen, its save button, then row 5 of the options sheet. openSettings() is the shared
 * entry. It builds a fresh MainActivity each time, records that screen's container colour in
 * passedColour, and starts SettingsActivity from the intent the main screen actually fired.
 * clickPreference() finds a preference's adapter row by key and hands it to clickRow(), which
 * clicks it and advances the main looper so the delayed answer runs. Values written to the default
 * SharedPreferences persist within one test, so a second openSettings() sees them.
 */
package com.brarelix.tex.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarelix.tex.R;
import com.brarelix.tex.fragments.SettingsFragment;
import com.maxkeppeler.sheets.option.OptionSheet;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * Spinner labels in adapter order; the interval test picks index 3 and expects 300000 ms
     * stored, so index and label must stay aligned with the app's list.
     */
    private static final String[] INTERVALS = {"30 Seconds", "1 Minute", "2 Minutes", "5 Minutes"};

    /**
     * Overwritten by every openSettings() call, so it always holds the colour of the most recently
     * built main screen.
     */
    private int passedColour;

    /**
     * Runs every task already queued on the paused main looper without advancing its clock, so
     * handlers posted by dialog buttons finish before preferences are read.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * Depth-first search through children in index order, returning the first RecyclerView found,
     * or null when the tree has none.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Main screen: save button, the sheet's Settings option; the started intent builds the screen. */
    private ActivityController<SettingsActivity> openSettings() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.viewBinding.save.performClick();
        RecyclerView options = null;
        // Polls in 20 ms looper steps, at most 100 times (2 s of looper time), until an
        // OptionSheet has a dialog whose list has rows; if that never happens, options stays null
        // or empty and clickRow throws.
        for (int i = 0; i < 100 && (options == null || options.getChildCount() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof OptionSheet && ((OptionSheet) f).getDialog() != null)
                    options = findList(((OptionSheet) f).getDialog().getWindow().getDecorView());
            }
        }
        // Row 5 is the sheet's Settings option; the class-name assertion below catches a reordered
        // sheet.
        clickRow(options, 5);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        // Read after the sheet's answer has run and before settings is built; the status-bar test
        // expects this colour darkened to 80% of its value.
        passedColour = main.getContainerColor();
        // Built from the intent the main screen really started, so whatever extras it attached
        // reach SettingsActivity.
        return Robolectric.buildActivity(SettingsActivity.class, intent).setup();
    }

    /** Taps a row of a list (a sheet option's own container); the sheet answers after 300 ms. */
    private static void clickRow(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, and that
        // throws here; rows beyond those laid out would need scrolling first.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // Option-sheet rows carry an optionContainer view, which is clicked; preference rows have
        // none, so findViewById gives null and the row itself is clicked.
        View option = row.findViewById(com.maxkeppeler.sheets.option.R.id.optionContainer);
        (option != null ? option : row).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private static SettingsFragment fragment(SettingsActivity settings) {
        // Looked up by its container id, so this works only after setup() has created the
        // activity's views.
        return (SettingsFragment) settings.getSupportFragmentManager().findFragmentById(R.id.settings_fragment);
    }

    /** Clicks the row of the preference with this key in the settings list. */
    private static void clickPreference(SettingsActivity settings, String key) {
        SettingsFragment fragment = fragment(settings);
        // The preference list's adapter implements PreferencePositionCallback, which maps a key to
        // its adapter position with category rows counted; an unknown key gives -1 and clickRow
        // then fails.
        int position = ((androidx.preference.PreferenceGroup.PreferencePositionCallback)
                fragment.getListView().getAdapter()).getPreferenceAdapterPosition(key);
        clickRow(fragment.getListView(), position);
    }

    /** Opens the interval dialog from the auto_time row. */
    private static AlertDialog intervalDialog(SettingsActivity settings) {
        clickPreference(settings, "auto_time");
        // Takes the newest dialog Robolectric has recorded; the cast fails if clicking the row
        // opened something other than an AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void settingsOpenFromMainSheetWithPreferencesToolbarAndDarkerStatusBar() {
        SettingsActivity settings = openSettings().get();
        SettingsFragment fragment = fragment(settings);
        assertTrue(fragment.findPreference("auto_time") instanceof com.brarelix.preference.Preference);
        assertTrue(fragment.findPreference("mail") instanceof com.brarelix.preference.Preference);
        assertTrue(fragment.findPreference("use_palette") instanceof com.brarelix.preference.CheckBoxPreference);
        // The first screen entry must be a category, so a header row comes before the preference
        // rows.
        assertTrue(fragment.getPreferenceScreen().getPreference(0) instanceof com.brarelix.preference.PreferenceCategory);
        // Six or more adapter rows, with category headers counted as rows.
        assertTrue(fragment.getListView().getAdapter().getItemCount() >= 6);

        ActionBar bar = settings.getSupportActionBar();
        assertTrue(bar.isShowing());
        // Masks the display options to check that the up arrow is enabled.
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

        float[] passed = new float[3];
        float[] shown = new float[3];
        // Example: a passed colour with HSV value 0.9 must give a status bar whose value is 0.72
        // (±0.01), while the hue may drift by up to 2 degrees from rounding back to RGB.
        Color.colorToHSV(passedColour, passed);
        Color.colorToHSV(settings.getWindow().getStatusBarColor(), shown);
        assertEquals(passed[2] * 0.8f, shown[2], 0.01f);
        assertEquals(passed[0], shown[0], 2f);
    }

    @Test
    public void aboutShowsVersionAndMailOpensEmailChooser() {
        SettingsActivity settings = openSettings().get();
        assertTrue(fragment(settings).findPreference("about").getSummary().toString().startsWith("App Version: "));

        clickPreference(settings, "mail");
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real mail intent in EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals(settings.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void intervalDialogCancelStoresNothingSetStoresAndSummaryReturns() {
        SettingsActivity settings = openSettings().get();
        AlertDialog dialog = intervalDialog(settings);
        Spinner spinner = dialog.findViewById(R.id.chooseTime);
        assertEquals(INTERVALS.length, spinner.getAdapter().getCount());
        for (int i = 0; i < INTERVALS.length; i++) assertEquals(INTERVALS[i], spinner.getAdapter().getItem(i));
        // Cancel first: neither the integer interval nor its label may be written.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(prefs().contains("auto_time"));
        assertFalse(prefs().contains("auto_time_string"));

        dialog = intervalDialog(settings);
        ((Spinner) dialog.findViewById(R.id.chooseTime)).setSelection(3);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(300000, prefs().getInt("auto_time", 0));
        assertEquals("5 Minutes", prefs().getString("auto_time_string", null));
        String summary = "Change wallpaper every: 5 Minutes";
        assertEquals(summary, fragment(settings).findPreference("auto_time").getSummary().toString());

        // A second settings screen in the same test must show the same summary, so the summary is
        // rebuilt from stored preferences and not only from the dialog.
        SettingsActivity again = openSettings().get();
        assertEquals(summary, fragment(again).findPreference("auto_time").getSummary().toString());
    }

    @Test
    public void upAndBackCloseTheScreen() {
        SettingsActivity up = openSettings().get();
        // clickMenuItem returns whether the activity handled the home item.
        assertTrue(shadowOf(up).clickMenuItem(android.R.id.home));
        assertTrue(up.isFinishing());

        SettingsActivity back = openSettings().get();
        // Back goes through the dispatcher, so any registered callback runs before the activity
        // finishes.
        back.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(back.isFinishing());
    }
}
