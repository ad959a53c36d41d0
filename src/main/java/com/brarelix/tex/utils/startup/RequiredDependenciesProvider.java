package com.brarelix.tex.utils.startup;

import android.os.Build;

import androidx.lifecycle.v_2;

import collections.EmptyList;

import functions.Function0;

import jvm.Lambda;

/**
 * Supplies the dependency list for StartupInitializer's lazy field. It keeps no state, so the
 * single INSTANCE is shared.
 */
public final class RequiredDependenciesProvider extends Lambda implements Function0 {
    public static final RequiredDependenciesProvider INSTANCE = new RequiredDependenciesProvider();

    public RequiredDependenciesProvider() {
        super(0);
    }

    // BaselineInitializer is only required from API 24 on
    @Override
    public final Object invoke() {
        return Build.VERSION.SDK_INT >= 24
                ? v_2.b(BaselineInitializer.class)
                : EmptyList.INSTANCE;
    }
}
