/*
 * Registered with androidx.startup, which reads dependencies to run other initializers first and
 * then calls create. create forwards to initialize, which starts the ad work and then calls lp.b.
 * initializeAds puts the test-device step and MobileAdsInitializer on two new single-thread
 * executors. When the application context is a BaseApp, it then calls
 * AppOpenAdHelper.loadAppOpenAd on the calling thread without waiting for either task.
 */
package com.brarelix.tex.utils.startup;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import android.content.Context;

import androidx.annotation.Keep;

import com.google.android.gms.internal.ads.lp;
import com.brarelix.tex.BaseApp;

import ads.appopen.AppOpenAdHelper;

import app.ui.extensions.FunctionRunnable;

import java.util.List;
import java.util.concurrent.Executors;

import kotlin.jvm.internal.Intrinsics;

import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.startup.Initializer;

@Keep
public final class StartupInitializer implements Initializer {
    /**
     * The list is built once by RequiredDependenciesProvider on first access and reused after
     * that.
     */
    private final Lazy requiredDependencies =
            LazyKt.lazy(RequiredDependenciesProvider.INSTANCE);

    private final List<Class<ProfileInstallerInitializer>> getRequiredDependencies() {
        return (List<Class<ProfileInstallerInitializer>>) requiredDependencies.getValue();
    }

    @Override
    public Object create(Context context) {
        initialize(context);
        return Unit.INSTANCE;
    }

    @Override
    public List<Class<ProfileInstallerInitializer>> dependencies() {
        return getRequiredDependencies();
    }

    public void initialize(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        initializeAds(context);
        lp.b("StartupInitializer.");
    }

    private final void initializeAds(final Context context) {
        Executors.newSingleThreadExecutor().execute(
                new FunctionRunnable(() -> {
                            registerTestDevices();
                            return Unit.INSTANCE;
                        }
                )
        );
        // Each task gets its own new executor, so the two tasks run with no ordering between them.
        Executors.newSingleThreadExecutor().execute(
                new FunctionRunnable(new MobileAdsInitializer(context))
        );
        Context checkAppInit = context.getApplicationContext();
        BaseApp appInstance = checkAppInit instanceof BaseApp ?
                (BaseApp) checkAppInit
                : null;
        if (appInstance != null) AppOpenAdHelper.loadAppOpenAd(appInstance);
    }

    private final void registerTestDevices() {
    }
}
