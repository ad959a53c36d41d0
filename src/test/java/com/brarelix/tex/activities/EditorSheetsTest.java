/*
 * Robolectric tests of the editor's bottom sheets. Each test builds a fresh MainActivity, opens
 * the text options sheet with the colour button or the size sheet with the minus button, and taps
 * rows inside the sheets' RecyclerViews. It then checks the editor's typeface, text colour,
 * container colour, button tints and text size. The helpers drain the main looper around every
 * tap, because sheets are added and answer taps through posted tasks; sheet() then scans the
 * fragment manager for whichever sheet is open. Colour-only mode and empty text are expected to
 * end in a snackbar rather than a sheet or a started activity.
 */
package com.brarelix.tex.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarelix.tex.R;
import com.maxkeppeler.sheets.color.ColorSheet;
import com.maxkeppeler.sheets.option.OptionSheet;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.textedit.FontSizeFragment;
import app.textedit.TypefaceFragment;
import colors.ColorUtils;

@RunWith(RobolectricTestRunner.class)
public class EditorSheetsTest {

    /**
     * JUnit makes a new instance for every test method, so each test gets its own activity;
     * setup() takes it through create, start and resume, so its bindings and views exist before
     * any click.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * Moves the paused main looper's clock forward by millis and runs every task due by then;
     * idle(0) only runs tasks that are already due.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T sheet(Class<T> type) {
        idle(0);
        // The loop keeps the last match, so when two sheets of one type are attached the newest
        // one wins; null means none is attached, which the tests use to assert that a sheet
        // closed.
        T found = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) found = (T) f;
        }
        return found;
    }

    /**
     * A RecyclerView binds no children until it is measured and laid out, so the fixed 800 by 2000
     * box is needed before any row exists; getChildAt matches the adapter position because nothing
     * has been scrolled.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(800, 2000);
        list.layout(0, 0, 800, 2000);
        return list.getChildAt(position);
    }

    /** Opens the text options sheet with the colour button and picks one option through it. */
    private void pickOption(int position) {
        // The tests below use the four rows as 0 font, 1 text colour, 2 background colour and 3
        // customize.
        activity.viewBinding.color.performClick();
        OptionSheet options = sheet(OptionSheet.class);
        RecyclerView list = options.requireView().findViewById(com.maxkeppeler.sheets.option.R.id.optionsRecyclerView);
        assertEquals(4, list.getAdapter().getItemCount());
        // The click is sent to the row's optionContainer view rather than to the row view itself.
        row(list, position).findViewById(com.maxkeppeler.sheets.option.R.id.optionContainer).performClick();
        // Without this advance the chosen action would stay queued, and the caller's next
        // assertion would see no change.
        idle(300);
    }

    /** Picks a template colour of the open colour sheet and confirms it; returns that colour. */
    private int pickColour(ColorSheet colours) throws Exception {
        View root = colours.requireView();
        RecyclerView list = root.findViewById(com.maxkeppeler.sheets.color.R.id.colorTemplatesView);
        // Row 3 of the template grid is an arbitrary pick; the tests only need it to differ from
        // the colour already in use.
        row(list, 3).performClick();
        // The sheet keeps its choice in a private field, which is read by reflection so the
        // expected colour does not depend on the template order.
        java.lang.reflect.Field selected = ColorSheet.class.getDeclaredField("selectedColor");
        selected.setAccessible(true);
        int colour = selected.getInt(colours);
        ViewGroup positive = root.findViewById(com.maxkeppeler.sheets.core.R.id.btnPositiveContainer);
        // The positive container can hold several children, so only those with a click listener
        // are clicked to confirm the choice.
        for (int i = 0; i < positive.getChildCount(); i++) {
            if (positive.getChildAt(i).hasOnClickListeners()) positive.getChildAt(i).performClick();
        }
        idle(300);
        return colour;
    }

    /**
     * Depth-first search that matches on a substring of the class name, because the snackbar and
     * prompt views are found by name and not by an imported type; it returns the first hit in
     * child order, or null.
     */
    private static View find(View view, String className) {
        if (view.getClass().getName().contains(className)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), className);
                if (found != null) return found;
            }
        }
        return null;
    }

    private String snackbar() {
        idle(0);
        View bar = find(activity.getWindow().getDecorView(), "SnackbarLayout");
        // A found bar is detached from its parent before its text is read, so a later call cannot
        // find it again and each call reports only a snackbar shown since the last call.
        if (bar == null) return null;
        ((ViewGroup) bar.getParent()).removeView(bar);
        return ((TextView) bar.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
    }

    @Test
    public void fontPickSetsTypefaceAndFontPathAndClosesSheet() {
        pickOption(0);
        TypefaceFragment fonts = sheet(TypefaceFragment.class);
        RecyclerView list = (RecyclerView) fonts.binding.child;
        assertEquals(4, list.getAdapter().getItemCount());
        row(list, 2).performClick();
        // Row 2 of the four font rows is expected to set this asset name as the activity's font
        // path.
        assertEquals("DejaVuSansMono.ttf", activity.fontPath);
        assertNotNull(activity.getTexEditText().getTypeface());
        // Picking a font dismisses the typeface sheet, so the lookup now returns null.
        assertNull(sheet(TypefaceFragment.class));
    }

    @Test
    public void textColourSheetRecoloursTextAndShowsTapHintOnce() throws Exception {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        pickOption(1);
        ColorSheet colours = sheet(ColorSheet.class);
        assertEquals(activity.getString(R.string.text_color),
                ((TextView) colours.requireView().findViewById(com.maxkeppeler.sheets.core.R.id.title)).getText().toString());
        // The tap-target hint appears only after a delay, and 600 ms of looper time is enough for
        // it to show.
        idle(600);
        View decor = colours.requireDialog().getWindow().getDecorView();
        View prompt = find(decor, "PromptView");
        assertNotNull("tap-target hint shown", prompt);
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at (1, 1) on the prompt dismisses it; the check below defaults to
        // true, so a missing preference key also fails the test.
        prompt.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        idle(1000);
        assertFalse(prefs.getBoolean("shouldShowMaterialTap", true));

        // Both colours are read before the pick so the test can show that recolouring the text
        // changes the text colour only and leaves the background alone.
        int background = activity.getContainerColor();
        int before = activity.getTexEditText().getCurrentTextColor();
        int colour = pickColour(colours);
        // Guards against a template colour equal to the current text colour, which would let the
        // next check pass with no change at all.
        assertNotEquals(before, colour);
        assertEquals(colour, activity.getTexEditText().getCurrentTextColor());
        assertEquals(background, activity.getContainerColor());

        pickOption(1);
        idle(600);
        // With the flag now false, reopening the text colour sheet and waiting the same 600 ms
        // shows no prompt.
        assertNull(find(sheet(ColorSheet.class).requireDialog().getWindow().getDecorView(), "PromptView"));
    }

    @Test
    public void backgroundColourAnimatesContainerAndRetintsButtons() throws Exception {
        int text = activity.getTexEditText().getCurrentTextColor();
        pickOption(2);
        ColorSheet colours = sheet(ColorSheet.class);
        assertEquals(activity.getString(R.string.background_color),
                ((TextView) colours.requireView().findViewById(com.maxkeppeler.sheets.core.R.id.title)).getText().toString());
        int colour = pickColour(colours);
        assertEquals(colour, activity.getContainerColor());
        assertEquals(text, activity.getTexEditText().getCurrentTextColor());
        // Each button is tinted with shadeColor of the new background rather than the background
        // itself.
        for (View button : new View[] {activity.viewBinding.color, activity.viewBinding.minus, activity.viewBinding.save}) {
            assertEquals(ColorUtils.shadeColor(colour), button.getBackgroundTintList().getDefaultColor());
        }
    }

    @Test
    public void minusButtonSheetChangesTextSize() {
        activity.viewBinding.minus.performClick();
        FontSizeFragment sizes = sheet(FontSizeFragment.class);
        View view = sizes.requireView();
        SeekBar bar = view.findViewById(R.id.seekbar);
        // The bar's progress is the editor's size in pixels.
        bar.setProgress(60);
        assertEquals(60f, activity.getTexEditText().getTextSize(), 0.01f);
        view.findViewById(R.id.increase).performClick();
        // The increase button moves the bar up by one and the editor follows: 60 becomes 61, and
        // the two decreases then give 59.
        assertEquals(61, bar.getProgress());
        assertEquals(61f, activity.getTexEditText().getTextSize(), 0.01f);
        view.findViewById(R.id.decrease).performClick();
        view.findViewById(R.id.decrease).performClick();
        assertEquals(59f, activity.getTexEditText().getTextSize(), 0.01f);
    }

    @Test
    public void colourOnlyModeRefusesFontTextColourCustomizeAndSizeButNotBackground() {
        // Colour-only mode is entered by showing the label directly, without going through the
        // menu option.
        activity.viewBinding.colorOnlyText.setVisibility(View.VISIBLE);
        String refused = activity.getString(R.string.no_access_in_color_mode);
        // Font, text colour and customize (options 0, 1 and 3) must each be refused with the same
        // snackbar text.
        for (int option : new int[] {0, 1, 3}) {
            pickOption(option);
            assertEquals(refused, snackbar());
        }
        assertNull(sheet(TypefaceFragment.class));
        assertNull(sheet(ColorSheet.class));
        // Customize would start an activity, but none was started.
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.viewBinding.minus.performClick();
        assertEquals(refused, snackbar());
        assertNull(sheet(FontSizeFragment.class));
        // Background colour is still allowed in colour-only mode, so its sheet opens.
        pickOption(2);
        assertNotNull(sheet(ColorSheet.class));
    }

    @Test
    public void customizeWithEmptyTextShowsNoText() {
        activity.getTexEditText().setText("");
        pickOption(3);
        // With empty text, customize is refused with the no-text snackbar before any activity
        // starts.
        assertEquals(activity.getString(R.string.no_text), snackbar());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
