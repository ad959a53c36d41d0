/*
 * Gives a RecyclerView edge-overscroll effects whose color ThemeUtils resolves from a context
 * stored at construction.
 */
package com.maxkeppeler.sheets.core.views;

import android.content.Context;
import android.widget.EdgeEffect;

import androidx.recyclerview.widget.RecyclerView;

import jvm.ParamsKt;

import theme.ThemeUtils;

/**
 * Creates edge effects tinted with the sheet color.
 */
public final class SheetsEdgeEffectFactory
        extends RecyclerView.EdgeEffectFactory {
    public final Context context;

    public SheetsEdgeEffectFactory(Context context) {
        super();
        this.context = context;
    }

    /**
     * The color comes from the stored context, not the view's context, which only builds the
     * EdgeEffect. Each call makes a new effect.
     */
    @Override
    public final EdgeEffect a(RecyclerView view) {
        ParamsKt.checkNotNullParameter(view, "view");
        EdgeEffect edgeEffect = new EdgeEffect(view.getContext());
        edgeEffect.setColor(ThemeUtils.resolveSheetColor(context));
        return edgeEffect;
    }
}
