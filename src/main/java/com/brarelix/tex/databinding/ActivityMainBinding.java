/*
 * Inflates activity_main and binds its seven required views in one pass, throwing with the first
 * missing view's resource name.
 */
package com.brarelix.tex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarelix.tex.R;
import com.google.android.material.button.MaterialButton;

/**
 * The view binding of activity_main, written as ViewBinding generates it.
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * rootView stays private; callers reach it only through getRoot, typed as CoordinatorLayout.
     */
    private final CoordinatorLayout rootView;
    public final LinearLayout buttonPanel;
    public final MaterialButton color;
    public final TextView colorOnlyText;
    public final RelativeLayout container;
    public final MaterialButton minus;
    public final MaterialButton save;
    public final EditText texEditText;

    private ActivityMainBinding(CoordinatorLayout rootView, LinearLayout buttonPanel,
            MaterialButton color, TextView colorOnlyText, RelativeLayout container,
            MaterialButton minus, MaterialButton save, EditText texEditText) {
        this.rootView = rootView;
        this.buttonPanel = buttonPanel;
        this.color = color;
        this.colorOnlyText = colorOnlyText;
        this.container = container;
        this.minus = minus;
        this.save = save;
        this.texEditText = texEditText;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached.
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false and then calling addView keeps bind working on the layout's own
        // root; with attachToParent true, a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        int id;
        // The labelled block turns every failed lookup into one break to the shared throw below.
        missingId:
        {
            // Lookups run in field order, buttonPanel through texEditText. Each id is set before
            // its search, so after a break it holds the view that was not found.
            id = R.id.buttonPanel;
            LinearLayout buttonPanel = ViewBindings.findChildViewById(rootView, id);
            if (buttonPanel == null) break missingId;
            id = R.id.color;
            MaterialButton color = ViewBindings.findChildViewById(rootView, id);
            if (color == null) break missingId;
            id = R.id.colorOnlyText;
            TextView colorOnlyText = ViewBindings.findChildViewById(rootView, id);
            if (colorOnlyText == null) break missingId;
            id = R.id.container;
            RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) break missingId;
            id = R.id.minus;
            MaterialButton minus = ViewBindings.findChildViewById(rootView, id);
            if (minus == null) break missingId;
            id = R.id.save;
            MaterialButton save = ViewBindings.findChildViewById(rootView, id);
            if (save == null) break missingId;
            id = R.id.texEditText;
            EditText texEditText = ViewBindings.findChildViewById(rootView, id);
            if (texEditText == null) break missingId;
            // A root other than a CoordinatorLayout makes this cast throw ClassCastException.
            return new ActivityMainBinding((CoordinatorLayout) rootView, buttonPanel, color,
                    colorOnlyText, container, minus, save, texEditText);
        }
        // Example: with save missing, the block breaks after setting R.id.save, and
        // getResourceName gives its package, type and entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException, the same type whichever view is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
