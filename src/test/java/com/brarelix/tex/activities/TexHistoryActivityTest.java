/*
 * Robolectric tests for the history screen. Each test drives MainActivity to save or share items
 * through its options sheet, opens TexHistoryActivity from the intent the main screen fired, and
 * waits for the list to load. Because the list fills and empties asynchronously, waitFor()
 * alternates advancing the main looper with real sleeps until a condition holds or 5 s of wall
 * time pass. pick() is the one way options are chosen on both screens, and nextStarted() drains
 * the started-intent queue looking for one class name or action. The fields main, history and
 * historyIntent are set by saveTwoAndOpenHistory() and openHistory() and read by the item and edit
 * helpers, so those must run first.
 */
package com.brarelix.tex.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brarelix.tex.database.HistoryDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class TexHistoryActivityTest {
    private MainActivity main;
    private TexHistoryActivity history;
    /**
     * Kept so edit() can hand the history screen's result back to main as the answer to this very
     * intent.
     */
    private Intent historyIntent;

    /** The database outlives a test (a static singleton): start each test empty. */
    @Before
    public void clearDatabase() throws Exception {
        // The thread is joined before returning, so the database is empty before the test body
        // runs.
        Thread t = new Thread(() -> HistoryDatabase.getInstance(RuntimeEnvironment.getApplication()).clearAll());
        t.start();
        t.join();
    }

    private static void waitFor(BooleanSupplier condition) {
        // The deadline is wall-clock time, not looper time; each pass sleeps at least 20 ms of
        // real time, so other threads can post their results, and at most about 250 passes fit in
        // 5 s.
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return;
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        // Fails the test instead of returning, so callers may use what the condition found without
        // a null check.
        fail("condition not met in 5 s");
    }

    /** Clicks opener, then option index of the sheet it shows, through the sheet's own view. */
    private static void pick(FragmentActivity activity, View opener, int index) {
        opener.performClick();
        // Past the next frame: a late save or share result may have left a layout pass pending,
        // which holds back the sheet's commit until the frame runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The newest fragment is taken as the sheet just shown; a fragment added after it would be
        // picked instead.
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        RecyclerView list = fragments.get(fragments.size() - 1).requireView()
                .findViewById(com.maxkeppeler.sheets.option.R.id.optionsRecyclerView);
        // The optionContainer is required here; a missing row or container throws a
        // NullPointerException.
        list.findViewHolderForAdapterPosition(index).itemView
                .findViewById(com.maxkeppeler.sheets.option.R.id.optionContainer).performClick();
        // The sheet answers a choice after a short delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Each poll drains every queued started intent, matching on the component class or, for
     * implicit intents, on the action; the last match wins, and the intents that do not match are
     * consumed and lost.
     */
    private static Intent nextStarted(Activity activity, String className) {
        ShadowActivity shadow = shadowOf(activity);
        // One-element array so the lambda can store its result.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            for (Intent i; (i = shadow.getNextStartedActivity()) != null; ) {
                String name = i.getComponent() != null ? i.getComponent().getClassName() : i.getAction();
                if (name.equals(className)) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Saves "first" (DejaVuSansMono, 30sp, red on blue) to the gallery, then shares a colour-only
     * green item, then opens History from the options sheet and waits for both items.
     */
    private void saveTwoAndOpenHistory() {
        // Replaces main on every run; openHistory() below reads it.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView editor = main.getTexEditText();
        editor.setText("first");
        editor.setTextSize(30f);
        editor.setTextColor(Color.RED);
        // Set straight on the field; later checks compare only this stored path.
        main.fontPath = "DejaVuSansMono.ttf";
        main.getContainer().setBackgroundColor(Color.BLUE);
        // Save-sheet indices as these tests use them: 0 saves, 3 switches to colour-only mode, 1
        // shares, and 4 opens History, so reordering the sheet breaks them.
        pick(main, main.viewBinding.save, 0);
        main.getContainer().setBackgroundColor(Color.GREEN);
        pick(main, main.viewBinding.save, 3);
        pick(main, main.viewBinding.save, 1);
        openHistory();
    }

    private void openHistory() {
        pick(main, main.viewBinding.save, 4);
        historyIntent = nextStarted(main, TexHistoryActivity.class.getName());
        history = Robolectric.buildActivity(TexHistoryActivity.class, historyIntent).setup().get();
        // Exactly two rows once both items are stored; the wait covers the asynchronous load.
        waitFor(() -> history.historyAdapter.getItemCount() == 2);
    }

    /** The item's TextView; the text item or the colour-only one, wherever the list puts it. */
    private TextView itemName(boolean colourOnly) {
        // The test doesn't fix the adapter's order, so the position comes from item 0's colorOnly
        // flag: if it matches the wanted kind use 0, otherwise 1, which assumes exactly two items
        // of different kinds.
        int position = history.historyAdapter.items.get(0).colorOnly == colourOnly ? 0 : 1;
        RecyclerView list = history.viewBinding.recyclerView;
        // Measured and laid out by hand at 1080×1920 so view holders exist; without a layout pass
        // findViewHolderForAdapterPosition returns null.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(com.brarelix.tex.R.id.name);
    }

    private View card(boolean colourOnly) {
        // The card is taken to be the name view's direct parent; clicking it opens the item's
        // options sheet.
        return (View) itemName(colourOnly).getParent();
    }

    @Test
    public void historyListsBothSavedItems() {
        saveTwoAndOpenHistory();
        assertEquals(View.GONE, history.viewBinding.progress.getVisibility());
        assertEquals(View.GONE, history.viewBinding.noHistory.getVisibility());
        assertEquals("Color Only", itemName(true).getText().toString());
        // trim() tolerates whitespace left around the rendered text.
        assertEquals("first", itemName(false).getText().toString().trim());
        assertEquals(Color.RED, itemName(false).getCurrentTextColor());
    }

    /** Edit on the text or the colour-only item, its result handed back to the main screen. */
    private void edit(boolean colourOnly) {
        // Option 0 of an item's sheet is Edit; the history screen must finish with a result rather
        // than start main again.
        pick(history, card(colourOnly), 0);
        assertTrue(history.isFinishing());
        // The history screen's result is delivered to main by hand, keyed by the intent main
        // started it with.
        shadowOf(main).receiveResult(historyIntent, Activity.RESULT_OK, shadowOf(history).getResultIntent());
    }

    @Test
    public void editReturnsItemToMainScreen() {
        saveTwoAndOpenHistory();
        // The main screen is in colour-only mode now; editing the text item brings the text back.
        edit(false);
        TextView editor = main.getTexEditText();
        assertEquals("first", editor.getText().toString().trim());
        // setTextSize(30f) is in sp while getTextSize() gives pixels, so the expected size is 30 ×
        // scaledDensity, for example 30 px when scaledDensity is 1.
        assertEquals(30f * main.getResources().getDisplayMetrics().scaledDensity, editor.getTextSize(), 0.01f);
        assertEquals(Color.RED, editor.getCurrentTextColor());
        assertEquals("DejaVuSansMono.ttf", main.fontPath);
        assertEquals(Color.BLUE, main.getContainerColor());
        assertEquals(View.VISIBLE, editor.getVisibility());
        assertEquals(View.GONE, main.viewBinding.colorOnlyText.getVisibility());

        // A second round in the same test: openHistory() again waits for two items, so editing has
        // not removed any.
        openHistory();
        edit(true);
        assertEquals(Color.GREEN, main.getContainerColor());
        assertEquals(View.GONE, editor.getVisibility());
        assertEquals(View.VISIBLE, main.viewBinding.colorOnlyText.getVisibility());
    }

    @Test
    public void shareSendsTheItemAndDeleteRemovesOnlyIt() {
        saveTwoAndOpenHistory();
        // Option 1 shares; the chooser's wrapped intent carries the item's plain text.
        pick(history, card(false), 1);
        Intent chooser = nextStarted(history, Intent.ACTION_CHOOSER);
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("first", sent.getStringExtra(Intent.EXTRA_TEXT));

        // Option 2 deletes, here on the colour-only item; the wait and the check below confirm
        // that only the text item remains.
        pick(history, card(true), 2);
        waitFor(() -> history.historyAdapter.getItemCount() == 1);
        // The stored text may hold markup, so tags are stripped before comparing; for example
        // "<b>first</b>" becomes "first".
        assertEquals("first", history.historyAdapter.items.get(0).text.replaceAll("<[^>]*>", "").trim());
    }

    @Test
    public void deleteHistoryClearsAllOnlyWhenConfirmed() {
        saveTwoAndOpenHistory();
        // Negative first, then positive: the same confirmation sheet is opened twice, and only the
        // second press may clear the history.
        for (int button : new int[] {com.maxkeppeler.sheets.core.R.id.btnNegativeContainer,
                com.maxkeppeler.sheets.core.R.id.btnPositiveContainer}) {
            shadowOf(history).clickMenuItem(com.brarelix.tex.R.id.delete_history);
            shadowOf(Looper.getMainLooper()).idle();
            List<Fragment> fragments = history.getSupportFragmentManager().getFragments();
            DialogFragment sheet = (DialogFragment) fragments.get(fragments.size() - 1);
            ((ViewGroup) sheet.requireDialog().findViewById(button)).getChildAt(0).performClick();
            if (button == com.maxkeppeler.sheets.core.R.id.btnNegativeContainer) {
                // A real sleep plus a second of looper time gives a wrongly started delete time to
                // show before the count is checked.
                try { Thread.sleep(300); } catch (InterruptedException e) { throw new RuntimeException(e); }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                assertEquals(2, history.historyAdapter.getItemCount());
            }
        }
        waitFor(() -> history.historyAdapter.getItemCount() == 0);
        assertEquals(View.VISIBLE, history.viewBinding.noHistory.getVisibility());
        assertEquals(View.GONE, history.viewBinding.progress.getVisibility());
    }

    @Test
    public void upAndBackCloseTheScreen() {
        // Built without an intent from main; the screen must still open, and up must finish it.
        TexHistoryActivity up = Robolectric.buildActivity(TexHistoryActivity.class).setup().get();
        shadowOf(up).clickMenuItem(android.R.id.home);
        assertTrue(up.isFinishing());
        TexHistoryActivity back = Robolectric.buildActivity(TexHistoryActivity.class).setup().get();
        back.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(back.isFinishing());
    }
}

