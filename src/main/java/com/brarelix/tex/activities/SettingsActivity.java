/*
 * Hosts the settings fragment below a toolbar. onCreate binds both views by hand, failing with the
 * missing view's resource name, installs the toolbar as the action bar with an up arrow, and
 * colors the status bar a darker shade of the intent's color. Up and back both finish with a
 * slide-out animation.
 */
package com.brarelix.tex.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.internal.ads.wq2;
import com.brarelix.tex.R;

import app.main.MainActivity2;
import app.ui.ActionBarBase;
import colors.ColorHelper;
import databinding.ToolbarBinding;

/**
 * Settings Activity
 */
public final class SettingsActivity extends MainActivity2 {

    public wq2 viewBinding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View rootView = getLayoutInflater().inflate(R.layout.activity_settings, null, false);
        // Required views are checked in order; the first one missing throws, naming its resource.
        FragmentContainerView settingsFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, R.id.settings_fragment);
        if (settingsFragment == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.settings_fragment)));
        }
        View toolbarContainer = ViewBindings.findChildViewById(rootView, R.id.toolbarContainer);
        if (toolbarContainer == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.toolbarContainer)));
        }
        ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarContainer);
        // The layout's root must be a LinearLayout, or this cast throws.
        LinearLayout layout = (LinearLayout) rootView;
        viewBinding = new wq2(layout, settingsFragment, toolbarBinding);
        setContentView(layout);

        Toolbar toolbar = ((ToolbarBinding) viewBinding.c).toolbar;
        getDelegate().setSupportActionBar(toolbar);

        // The action bar must be set from the toolbar above before this lookup returns it.
        ActionBar actionBarBase = getSupportActionBar();
        if (actionBarBase != null) {
            actionBarBase.setDisplayHomeAsUpEnabled(true);
            actionBarBase.show();
        }

        int color = ContextCompat.getColor(this, R.color.colorPrimaryDark);
        Intent intent = getIntent();
        // getIntExtra keeps colorPrimaryDark when no "color" extra was passed.
        if (intent != null) color = intent.getIntExtra("color", color);

        Window window = getWindow();
        if (window != null) window.setStatusBarColor(ColorHelper.darker(color));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow finishes, but true is returned for every item, so no selection reaches
        // the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            // Called right after finish so the slide animation applies to this exit.
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }
        return true;
    }

    @Override
    public final void handleBackPress() {
        finish();
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
