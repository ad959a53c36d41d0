/*
 * Exercises the round trip between MainActivity and CustomizeActivity. The main screen's Customize
 * option must start CustomizeActivity for a result, carrying the editor's text, colours, size and
 * typeface. The style buttons must add and remove spans on the selection. Leaving by back or by
 * the confirm button must return the styled text. spans renders spans as short strings so each
 * expected state fits one assertEquals.
 */
package com.brarelix.tex.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.maxkeppeler.sheets.option.OptionSheet;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class CustomizeActivityTest {

    /** "style:start-end" of each span of the given kind, in order. */
    private static String spans(Spanned text, Class<?> kind) {
        StringBuilder out = new StringBuilder();
        for (Object span : text.getSpans(0, text.length(), kind)) {
            // StyleSpans show their style number (bold is 1, italic is 2); other kinds show the
            // first letter of their class name. For example, an UnderlineSpan over 0–5 gives U:0-5
            // and a bold span gives s1:0-5.
            String name = span instanceof StyleSpan ? "s" + ((StyleSpan) span).getStyle() : kind.getSimpleName().substring(0, 1);
            out.append(name).append(':').append(text.getSpanStart(span)).append('-').append(text.getSpanEnd(span)).append(' ');
        }
        // Trimmed, so when no span of that kind exists the result is the empty string.
        return out.toString().trim();
    }

    /** Taps Customize in the main screen's text options and returns the intent it started. */
    private static Intent requestCustomize(MainActivity main) {
        // Clicking color and idling the main looper lets the OptionSheet fragment be added before
        // it is searched for.
        main.viewBinding.color.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        OptionSheet options = null;
        // If several OptionSheets are present, the last one listed wins.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof OptionSheet) options = (OptionSheet) f;
        }
        RecyclerView list = options.requireView().findViewById(com.maxkeppeler.sheets.option.R.id.optionsRecyclerView);
        // Measured and laid out by hand so the RecyclerView creates item views. getChildAt(3) is
        // the fourth option, which this helper relies on being Customize.
        list.measure(800, 2000);
        list.layout(0, 0, 800, 2000);
        list.getChildAt(3).findViewById(com.maxkeppeler.sheets.option.R.id.optionContainer).performClick();
        // Lets delayed work after the tap, up to 300 ms, run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        // Null here means nothing was started for a result, and the test fails.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull(started);
        return started.intent;
    }

    @Test
    public void customizeOpensWithEditorStateAndBackReturnsStyledText() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        EditText editor = main.getTexEditText();
        editor.setText("hello world");
        editor.setTextColor(0xFF112233);
        editor.setTextSize(30f);
        Intent request = requestCustomize(main);
        assertEquals(CustomizeActivity.class.getName(), request.getComponent().getClassName());
        // The request carries the container colour and the editor's text colour. Since no typeface
        // was chosen, it also carries the string default.
        assertEquals(main.getContainerColor(), request.getIntExtra("color", 0));
        assertEquals(0xFF112233, request.getIntExtra("fontColor", 0));
        assertEquals("default", request.getStringExtra("typeface"));

        CustomizeActivity customize = Robolectric.buildActivity(CustomizeActivity.class, request).setup().get();
        EditText text = customize.viewBinding.texEditText;
        assertEquals("hello world", text.getText().toString());
        assertEquals(0xFF112233, text.getCurrentTextColor());
        // Text sizes are compared in pixels with a small tolerance.
        assertEquals(editor.getTextSize(), text.getTextSize(), 0.01f);
        assertEquals(main.getContainerColor(), ((android.graphics.drawable.ColorDrawable) customize.viewBinding.container.getBackground()).getColor());
        text.setSelection(0, 5);
        customize.viewBinding.richEditor.bold.performClick();
        // Back must finish the activity with RESULT_OK. Robolectric does not pass the result
        // across by itself, so it is handed to main with receiveResult.
        customize.getOnBackPressedDispatcher().onBackPressed();

        assertTrue(customize.isFinishing());
        ShadowActivity result = shadowOf(customize);
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, result.getResultIntent());
        assertEquals("hello world", editor.getText().toString());
        // Only the selected range 0–5 comes back bold, and the text itself is unchanged.
        assertEquals("s1:0-5", spans(editor.getText(), StyleSpan.class));
    }

    @Test
    public void customizeShowsTheEditorsTextSizeUnderAFontScale() {
        // A font scale of 2 doubles the pixel size of sp values. Matching within half a pixel
        // shows the size is not scaled a second time on the way to CustomizeActivity.
        RuntimeEnvironment.setFontScale(2f);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getTexEditText().setText("hello");
        Intent request = requestCustomize(main);
        CustomizeActivity customize = Robolectric.buildActivity(CustomizeActivity.class, request).setup().get();
        assertEquals(main.getTexEditText().getTextSize(), customize.viewBinding.texEditText.getTextSize(), 0.5f);
    }

    private static CustomizeActivity open(String tex) {
        // Builds the request directly, skipping MainActivity, with the extra keys the main
        // screen's request carries plus textSize and tex.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomizeActivity.class)
                .putExtra("color", 0xFF336699).putExtra("textSize", 20f).putExtra("fontColor", -1)
                .putExtra("typeface", "DejaVuSansMono.ttf").putExtra("tex", tex);
        return Robolectric.buildActivity(CustomizeActivity.class, intent).setup().get();
    }

    @Test
    public void styleButtonsToggleOnSelectionOrWholeTextAndConfirmReturnsSpans() {
        CustomizeActivity customize = open("hello world");
        EditText text = customize.viewBinding.texEditText;
        View bold = customize.viewBinding.richEditor.bold;
        View italics = customize.viewBinding.richEditor.italics;

        // No selection: the whole text.
        text.setSelection(0);
        bold.performClick();
        assertEquals("s1:0-11", spans(text.getText(), StyleSpan.class));
        // Italics on a selection leaves the bold span alone; a second press takes the italics off.
        text.setSelection(6, 11);
        italics.performClick();
        // The bold span is not italic, so it stays, and italic 6–11 is added beside it.
        assertEquals("s1:0-11 s2:6-11", spans(text.getText(), StyleSpan.class));
        italics.performClick();
        assertEquals("s1:0-11", spans(text.getText(), StyleSpan.class));
        // Bold touching the selection is removed whole, beyond the selection too.
        bold.performClick();
        assertEquals("", spans(text.getText(), StyleSpan.class));

        text.setSelection(0, 5);
        customize.viewBinding.richEditor.underline.performClick();
        customize.viewBinding.richEditor.strike.performClick();
        // Underline and strikethrough are separate spans over the same range 0–5.
        assertEquals("U:0-5", spans(text.getText(), UnderlineSpan.class));
        assertEquals("S:0-5", spans(text.getText(), StrikethroughSpan.class));
        text.setSelection(2, 3);
        // The selection 2–3 lies inside the 0–5 underline, so the press removes that span whole
        // instead of splitting it; the strikethrough stays.
        customize.viewBinding.richEditor.underline.performClick();
        assertEquals("", spans(text.getText(), UnderlineSpan.class));

        // The confirm button finishes with RESULT_OK and puts the styled text under
        // customised_text. By then only the strikethrough is left.
        customize.viewBinding.richEditor.go.performClick();
        assertTrue(customize.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(customize).getResultCode());
        Spanned returned = (Spanned) shadowOf(customize).getResultIntent().getCharSequenceExtra("customised_text");
        assertEquals("S:0-5", spans(returned, StrikethroughSpan.class));
        // The editor must end with a Typeface set; only its presence is checked.
        assertNotNull(text.getTypeface());
    }
}
