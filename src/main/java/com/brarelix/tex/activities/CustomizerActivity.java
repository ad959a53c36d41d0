/*
 * Shows the passed text in an editable field, using the caller's background colour, font colour
 * and typeface and the saved text size. The user can toggle bold, italic, underline and
 * strikethrough spans over the selection. onCreate reads the required extras and wires the four
 * style buttons to onClick, which removes any overlapping span of the chosen kind or else adds a
 * new one. The go button and the back button both return the edited text as the customised_text
 * extra with RESULT_OK. Views are fetched through findCachedView, which keeps findViewById results
 * in viewCache.
 */
package com.brarelix.tex.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import app.base.text.ViewIds;
import app.base.text.dialog.HowToUseClickListener;
import app.base.util.ui.ThemeColors;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brarelix.tex.R;
import com.brarelix.tex.ui.widget.AdContainerView;

import h.b.k.i_2;
import h.b.k.j_2;
import h.b.q.z0;

import j.m;
import j.v.f;

import java.util.HashMap;

/**
 * The Activity where the User customises Text
 */
public final class CustomizerActivity extends j_2 implements View.OnClickListener {

    public SharedPreferences howToUsePrefs;
    /**
     * Background colour taken from the color extra; it also feeds the go button's darker tint.
     */
    public int backgroundColor;
    /**
     * Created on the first findCachedView call and keyed by view id.
     */
    public HashMap<Integer, View> viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        boolean isDarkThemeActivated = preferences.getBoolean("theme", false);

        // The theme has to be set before super.onCreate and setContentView so that the inflated
        // views pick it up.
        setTheme(isDarkThemeActivated ? R.style.CustomizerDarkTheme : R.style.CustomizerTheme);
        super.onCreate(savedInstanceState);
        z0.a = true;
        setContentView(R.layout.activity_customizer);

        //Shared Preferences to store whether the "How To Use" Dialog was already shown
        howToUsePrefs = getSharedPreferences("showHowToUse", 0);

        // Get the Passed Elements
        Intent intent = getIntent();
        // The color, fontColor and typeface extras are required, and a launch without extras
        // throws here.
        Bundle bundle = intent.getExtras();
        if (bundle == null) {throw new NullPointerException();}
        backgroundColor = bundle.getInt("color");
        Bundle bundle1 = intent.getExtras();
        if (bundle1 == null) {throw new NullPointerException();}
        int fontColor = bundle1.getInt("fontColor");
        Bundle bundle3 = intent.getExtras();
        if (bundle3 == null) {throw new NullPointerException();}
        //A sanity Check
        String typeface = bundle3.getString("typeface");
        if (m.a) {
            boolean hasTypeface = typeface != null;
            if (!hasTypeface) {
                throw new AssertionError("Assertion failed");
            }
        }
        // The how-to-use dialog is built and shown only while the isShown flag is still false in
        // its own preferences file.
        boolean isShown = howToUsePrefs.getBoolean("isShown", false);

        if (!isShown) {
            i_2.a builder = new i_2.a(this);
            builder.a.h = "Select the Text & then apply the desired formatting to customise! " + "\n\n" +
                    "If you Don't Select the Text & apply the formatting then the whole text is formatted!";
            builder.a.i = "Cool";
            builder.a.j = new HowToUseClickListener(this);
            builder.a.o = false;
            i_2 dialog = builder.a();
            dialog.show();
            dialog.b(DialogInterface.BUTTON_POSITIVE).setTextColor(backgroundColor);
        }

        ThemeColors.apply(this, backgroundColor);

        // Text size comes from the SeekBar_Progress preferences file and falls back to 27 when
        // nothing is stored.
        int seekBarProgressValue = getSharedPreferences("SeekBar_Progress", 0).getInt("value", 27);

        c.c.a.a.a.b bp = new c.c.a.a.a.c_2(this, null, null).e;
        bp.g();

        // Check if the User has bought AdFree
        boolean isRemoveAdsPurchased = bp.b.containsKey("remove_ads");

        if (isRemoveAdsPurchased) {
            ((AdContainerView) findCachedView(ViewIds.adHolder)).removeAllViews();
            findCachedView(ViewIds.adHolder).setVisibility(View.GONE);
        }

        findCachedView(ViewIds.container).setBackgroundColor(backgroundColor);
        final EditText editText = (EditText) findCachedView(ViewIds.editText);
        editText.setText(intent.getCharSequenceExtra("tex"));
        editText.setTextColor(fontColor);
        editText.setTextSize(seekBarProgressValue);

        if (typeface == null) {throw new NullPointerException();}
        // The typeface string is loaded as an asset path unless it equals default or the result of
        // f.b is empty, and in those cases the field keeps its current typeface.
        CharSequence biu = f.b(typeface);
        boolean isBiuEmpty = "".equals(biu.toString());

        if (!isBiuEmpty && !"default".equals(typeface)) {
            editText.setTypeface(Typeface.createFromAsset(getAssets(), typeface));
        }

        // All four style buttons share this activity's onClick, which branches on the view id.
        findCachedView(ViewIds.bold).setOnClickListener(this);
        findCachedView(ViewIds.italics).setOnClickListener(this);
        findCachedView(ViewIds.underline).setOnClickListener(this);
        findCachedView(ViewIds.strike).setOnClickListener(this);

        // Darkens the background colour for the button tint
        FloatingActionButton go = (FloatingActionButton) findCachedView(ViewIds.go);
        // Each RGB channel is scaled by 0.65 before it is passed on. For example, a red of 200
        // becomes 130.0, a darker shade of the same colour, while alpha is kept as it is.
        int alpha = Color.alpha(backgroundColor);
        int red = c.e.b.b.z.f.a(Color.red(backgroundColor) * 0.65F);
        int green = c.e.b.b.z.f.a(Color.green(backgroundColor) * 0.65F);
        int blue = c.e.b.b.z.f.a(Color.blue(backgroundColor) * 0.65F);
        // The min with 255 keeps each channel within the range Color.argb accepts.
        go.setBackgroundTintList(ColorStateList.valueOf(Color.argb(alpha, Math.min(red, 255),
                Math.min(green, 255), Math.min(blue, 255))));
        go.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Editable editable = editText.getText();
                Intent intent = new Intent();
                // The Editable is passed as a CharSequence extra, so the spans the user applied go
                // back to the caller together with the text.
                intent.putExtra("customised_text", editable);
                // -1 is Activity.RESULT_OK, and the slide animation is set after finish so that it
                // applies to this exit.
                setResult(-1, intent);
                finish();
                overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
            }
        });
    }

    @Override
    public void onClick(View view) {
        EditText editText = (EditText) findCachedView(ViewIds.editText);
        // Both selection ends are read before any span changes, and the range they define is used
        // for every lookup and for the new span.
        int previousSelectionIndex = editText.getSelectionStart();
        Log.d("Tex", "PreviousSelectionIndex: " + previousSelectionIndex);

        int laterSelectionIndex = editText.getSelectionEnd();
        // If there is no selection at the start of the text, the range widens to the whole text.
        // For "hello" with the cursor at 0, the range becomes 0..5.
        if (laterSelectionIndex == 0) laterSelectionIndex = editText.getText().length();

        // A cursor at the very end, as in 5..5 for "hello", also becomes 0..5, so the whole text
        // is formatted.
        if (previousSelectionIndex == editText.getText().length()) previousSelectionIndex = 0;

        Log.d("Tex", "LaterSelectionIndex: " + previousSelectionIndex);

        Editable editable = editText.getText();
        Object span = null;
        boolean bIsThere = false;
        // Style spans are fetched once for the bold and italic cases. Each case removes only those
        // spans whose style matches exactly, so a span with any other style value stays in place.
        StyleSpan[] spans = editable.getSpans(previousSelectionIndex, laterSelectionIndex, StyleSpan.class);

        switch (view.getId()) {
            case R.id.bold:
                int i = 0;

                for (int len = spans.length; i < len; ++i) {
                    StyleSpan it = spans[i];
                    if (it.getStyle() == Typeface.BOLD) {
                        // removeSpan drops the whole span, including any part that lies outside
                        // the current selection.
                        editable.removeSpan(it);
                        bIsThere = true;
                    }
                }

                // If a matching span was found, nothing is added, so pressing the same button
                // again toggles the style off.
                if (!bIsThere) span = new StyleSpan(Typeface.BOLD);
                break;
            case R.id.italics:
                int j = 0;

                for (int len = spans.length; j < len; ++j) {
                    StyleSpan it = spans[j];
                    if (it.getStyle() == Typeface.ITALIC) {
                        editable.removeSpan(it);
                        bIsThere = true;
                    }
                }

                if (!bIsThere) span = new StyleSpan(Typeface.ITALIC);
                break;

            case R.id.underline:
                UnderlineSpan[] underlineSpans = editable.getSpans(previousSelectionIndex, laterSelectionIndex, UnderlineSpan.class);

                for (int k = 0; k < underlineSpans.length; k++) {
                    UnderlineSpan underlineSpan = underlineSpans[k];
                    if (underlineSpan instanceof UnderlineSpan) {
                        editable.removeSpan(underlineSpan);
                        bIsThere = true;
                    }
                }

                if (!bIsThere) {
                    span = new UnderlineSpan();
                }
                break;

            case R.id.strike:
                StrikethroughSpan[] strikeThroughSpans = editable.getSpans(previousSelectionIndex, laterSelectionIndex, StrikethroughSpan.class);

                for (int it = 0; it < strikeThroughSpans.length; it++) {
                    StrikethroughSpan strikeSpan = strikeThroughSpans[it];
                    if (strikeSpan instanceof StrikethroughSpan) {
                        editable.removeSpan(strikeSpan);
                        bIsThere = true;
                    }
                }

                if (!bIsThere) {
                    span = new StrikethroughSpan();
                }
                break;
        }

        // span stays null when existing spans were removed or the view id matched no case, so only
        // a toggle-on adds a span.
        if (span != null) {
            // EXCLUSIVE_EXCLUSIVE stops the span from growing when text is typed at either of its
            // edges.
            editable.setSpan(span, previousSelectionIndex, laterSelectionIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    //Called when the User uses the Back Button on his Device
    @Override
    public void onBackPressed() {
        // Returns the same result as the go button, so leaving by the back button does not lose
        // the edits.
        Editable editable = ((EditText) findCachedView(ViewIds.editText)).getText();
        Intent intent = new Intent();
        intent.putExtra("customised_text", editable);
        setResult(-1, intent);
        finish();
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        i.a();
    }

    // Looks a view up once by its id and keeps it for later calls
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
