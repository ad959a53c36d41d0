/*
 * Inflates activity_history and binds its four required views, failing fast if any is absent.
 */
package com.brarelix.tex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarelix.tex.R;

/**
 * The view binding of activity_history, written as ViewBinding generates it.
 */
public final class ActivityHistoryBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView noHistory;
    public final ProgressBar progress;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    private ActivityHistoryBinding(LinearLayout rootView, TextView noHistory, ProgressBar progress,
            RecyclerView recyclerView, Toolbar toolbar) {
        this.rootView = rootView;
        this.noHistory = noHistory;
        this.progress = progress;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityHistoryBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached.
        return inflate(inflater, null, false);
    }

    public static ActivityHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false and then added by hand, so bind always receives the
        // layout's own root; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityHistoryBinding bind(View rootView) {
        int id;
        missingId:
        {
            // Each id is stored before its lookup, so a break leaves id naming the first absent
            // view. Views are searched in the order noHistory, progress, recyclerView, toolbar.
            id = R.id.noHistory;
            TextView noHistory = ViewBindings.findChildViewById(rootView, id);
            if (noHistory == null) break missingId;
            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) break missingId;
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) break missingId;
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break missingId;
            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityHistoryBinding((LinearLayout) rootView, noHistory, progress,
                    recyclerView, toolbar);
        }
        // Example: a layout without a toolbar breaks with id set to R.id.toolbar, and the
        // exception gives its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
