package com.maxkeppeler.sheets.core.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import jvm.ParamsKt;

/**
 * A [RecyclerView] whose edge effects are tinted with the sheet color.
 */
public final class SheetsRecyclerView extends RecyclerView {

    /**
     * Every edge effect this view creates comes from SheetsEdgeEffectFactory, tinted with the
     * sheet color resolved from ctx.
     */
    public SheetsRecyclerView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        ParamsKt.checkNotNullParameter(ctx, "ctx");
        this.setEdgeEffectFactory(new SheetsEdgeEffectFactory(ctx));
    }
}
