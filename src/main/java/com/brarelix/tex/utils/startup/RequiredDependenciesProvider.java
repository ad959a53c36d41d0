/*
 * Supplies, as a Kotlin function, the list that StartupInitializer reports as its androidx.startup
 * dependencies.
 */
package com.brarelix.tex.utils.startup;

import android.os.Build;

import androidx.profileinstaller.ProfileInstallerInitializer;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class RequiredDependenciesProvider extends Lambda implements Function0 {
    public static final RequiredDependenciesProvider INSTANCE = new RequiredDependenciesProvider();

    public RequiredDependenciesProvider() {
        super(0);
    }

    // BaselineInitializer is only required from API 24 on
    @Override
    public final Object invoke() {
        // On API levels below 24 the empty list leaves StartupInitializer with nothing to run
        // first.
        return Build.VERSION.SDK_INT >= 24
                ? CollectionsKt.listOf(ProfileInstallerInitializer.class)
                : EmptyList.INSTANCE;
    }
}
