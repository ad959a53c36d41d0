/*
 * Turns the layout_backpress_ad layout into a typed handle. inflate builds the view tree and
 * always passes it on to bind. bind finds the required AdContainerView and wraps it together with
 * the root. Callers read adContainer directly, and use getRoot to place or attach the FrameLayout.
 */
package com.brarelix.tex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarelix.acv.AdContainerView;
import com.brarelix.tex.R;

/**
 * The view binding of layout_backpress_ad (the exit dialog's ad container), written as
 * ViewBinding generates it.
 */
public final class LayoutBackpressAdBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final AdContainerView adContainer;

    private LayoutBackpressAdBinding(FrameLayout rootView, AdContainerView adContainer) {
        this.rootView = rootView;
        this.adContainer = adContainer;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static LayoutBackpressAdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutBackpressAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attach set to false, so the tree comes back as its own root.
        // It is added to parent by hand afterwards, and parent is touched only when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.layout_backpress_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutBackpressAdBinding bind(View rootView) {
        int id = R.id.adContainer;
        AdContainerView adContainer = ViewBindings.findChildViewById(rootView, id);
        if (adContainer == null) {
            // A missing view fails at once with a NullPointerException that names the id's full
            // resource name, rather than leaving a null field behind.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // rootView has to be a FrameLayout; otherwise the cast throws.
        return new LayoutBackpressAdBinding((FrameLayout) rootView, adContainer);
    }
}
