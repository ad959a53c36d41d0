/*
 * Lets the user style a piece of text before confirming it. It binds the layout's required views
 * by hand, failing with the resource name of the first missing one, then applies the background
 * color, text size, font color, typeface and text passed in the intent. The bold, italics,
 * underline, strikethrough and confirm buttons get listeners that receive this activity, and back
 * press is routed through the confirm button.
 */
package com.brarelix.tex.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brarelix.acv.AdContainerView;
import com.brarelix.tex.R;

import java.util.Objects;

import app.main.MainActivity2;
import colors.ColorHelper;
import databinding.CustomizeBinding;
import databinding.RichEditorBinding;
import app.ui2.BoldClickListener;
import app.ui2.ConfirmTextClickListener;
import app.ui2.StrikethroughClickListener;
import app.ui2.UnderlineClickListener;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import listeners.ItalicsClickListener;
import kotlin.Pair;
import app.utils.AppUtils;

/**
 * Customize
 * <p>
 * Customize your text
 */
public final class CustomizeActivity extends MainActivity2 {

    public static final int NO_FLAGS = 0;
    public CustomizeBinding viewBinding;
    /**
     * Placeholder until onCreate replaces it with the "color" extra.
     */
    public int backgroundColor = Color.DKGRAY;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent; setContentView attaches it once binding succeeds.
        View rootView = getLayoutInflater().inflate(R.layout.activity_customise, null, false);
        // the view that lacks a required child, and the id of that child
        View missingParent = rootView;
        int missingId = R.id.ad_holder;
        // Each lookup sets missingId before trying, so a break leaves the id of the first absent
        // view; e.g. a missing adView leaves rootView and R.id.adView, and the error names that
        // view.
        bind:
        {
            // ad_holder and root_container are only checked for presence and are not kept in the
            // binding.
            if (ViewBindings.findChildViewById(rootView, R.id.ad_holder) == null) break bind;
            missingId = R.id.adView;
            AdContainerView adView = (AdContainerView) ViewBindings.findChildViewById(rootView, R.id.adView);
            if (adView == null) break bind;
            missingId = R.id.container;
            RelativeLayout container = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.container);
            if (container == null) break bind;
            missingId = R.id.rich_editor;
            View richEditorView = ViewBindings.findChildViewById(rootView, R.id.rich_editor);
            if (richEditorView == null) break bind;

            // The five buttons live inside rich_editor, so that view becomes the parent used to
            // resolve the error's resource name until the switch back below.
            missingParent = richEditorView;
            missingId = R.id.bold;
            ImageButton bold = (ImageButton) ViewBindings.findChildViewById(richEditorView, R.id.bold);
            if (bold == null) break bind;
            missingId = R.id.go;
            FloatingActionButton go = (FloatingActionButton) ViewBindings.findChildViewById(richEditorView, R.id.go);
            if (go == null) break bind;
            missingId = R.id.italics;
            ImageButton italics = (ImageButton) ViewBindings.findChildViewById(richEditorView, R.id.italics);
            if (italics == null) break bind;
            missingId = R.id.strike;
            ImageButton strike = (ImageButton) ViewBindings.findChildViewById(richEditorView, R.id.strike);
            if (strike == null) break bind;
            missingId = R.id.underline;
            ImageButton underline = (ImageButton) ViewBindings.findChildViewById(richEditorView, R.id.underline);
            if (underline == null) break bind;
            RichEditorBinding richEditor = new RichEditorBinding(bold, go, italics, strike, underline);

            missingParent = rootView;
            missingId = R.id.root_container;
            if (ViewBindings.findChildViewById(rootView, R.id.root_container) == null) break bind;
            missingId = R.id.texEditText;
            EditText texEditText = (EditText) ViewBindings.findChildViewById(rootView, R.id.texEditText);
            if (texEditText == null) break bind;

            // The layout's root must be a CoordinatorLayout, or this cast throws.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
            viewBinding = new CustomizeBinding(coordinatorLayout, adView, container, richEditor, texEditText);
            setContentView(coordinatorLayout);
            missingParent = null;
        }
        // missingParent is null only when the block ran to its end.
        if (missingParent != null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(missingParent.getResources().getResourceName(missingId)));
        }

        Bundle bundle = getIntent().getExtras();
        // Starting this screen without extras throws here; absent int and float keys read as 0,
        // and an absent "typeface" fails the requireNonNull below.
        Objects.requireNonNull(bundle);

        backgroundColor = bundle.getInt("color");
        float textSize = bundle.getFloat("textSize");
        int fontColor = bundle.getInt("fontColor");
        String typeface = bundle.getString("typeface");
        CharSequence tex = getIntent().getCharSequenceExtra("tex");

        viewBinding.container.setBackgroundColor(backgroundColor);

        TextView texTextView = viewBinding.texEditText;
        texTextView.setText(tex);
        texTextView.setTextColor(fontColor);
        texTextView.setTextSize(textSize);
        // Blank or "default" keep the current font; any other value is loaded as an asset path,
        // which fails if no such asset exists.
        if (!Objects.requireNonNull(typeface).trim().equals("")) {
            if (!typeface.equals("default")) {
                texTextView.setTypeface(Typeface.createFromAsset(getAssets(), typeface));
            }
        }

        // The confirm button is tinted a darker shade of the chosen background.
        viewBinding.richEditor.go.setBackgroundTintList(
                ColorHelper.toColorStateList(ColorHelper.darker(backgroundColor)));
        viewBinding.richEditor.go.setOnClickListener(new ConfirmTextClickListener(this));

        viewBinding.richEditor.bold.setOnClickListener(new BoldClickListener(this));
        viewBinding.richEditor.italics.setOnClickListener(new ItalicsClickListener(1, this));
        viewBinding.richEditor.underline.setOnClickListener(new UnderlineClickListener(this));
        viewBinding.richEditor.strike.setOnClickListener(new StrikethroughClickListener(this));

        SharedPreferences sharedPreferences = getPreferences(Context.MODE_PRIVATE);
        // getPreferences is private to this activity; the flag is written back as false after the
        // dialog builder is prepared.
        if (sharedPreferences.getBoolean("showHowToUse", false)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setMessage(R.string.customizer_intro);
            builder.setPositiveButton(R.string.okay, null);
            AppUtils.tintDialogFromHolder(builder, Color.parseColor("#7986CB"));

            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("showHowToUse", false);
            editor.apply();
        }

        // ads are shown only while they haven't been removed
        final class ShowAdCondition extends Lambda<Boolean> implements Function0<Boolean> {
            public ShowAdCondition() {
                super(0);
            }

            @Override
            public final Boolean invoke() {
                return !isAdRemoved();
            }
        }
        new ShowAdCondition();
    }


    @Override
    public final void handleBackPress() {
        // Leaving by back goes through the confirm button's listener, the same path as tapping it.
        viewBinding.richEditor.go.performClick();
    }

    /**
     * An end of 0 means nothing is selected past the start, so the end becomes the text length:
     * with "hello" and the cursor at 0 the result is (0, 5); a selection from 1 to 3 gives (1, 3);
     * a cursor at 2 gives the empty range (2, 2).
     */
    public final Pair<Integer, Integer> getSelectionRange() {
        int selectionStart = viewBinding.texEditText.getSelectionStart();
        int selectionEnd = viewBinding.texEditText.getSelectionEnd();
        if (selectionEnd == 0) selectionEnd = viewBinding.texEditText.getText().length();

        return new Pair<>(selectionStart, selectionEnd);
    }

}
