/*
 * Runs ad startup once per AdsSettingManager as a no-argument Kotlin function. Under initLock only
 * one caller can set isInitializing; later callers, and any caller after isInitialized, return
 * Unit at once. The rest runs under settingLock: client preparation and listener registration,
 * then a choice of where initialization runs. That choice hands the work to oa0.a or oa0.b through
 * a runnable, or else calls initialize on the calling thread.
 */
package com.brarelix.tex.utils.startup;

import kotlin.Unit;

import adclient.AdsSettingManager;
import adclient.BackgroundInitRunnable;
import adclient.ClientSettings;
import adclient.InitializationListener;
import adclient.SecondaryInitRunnable;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.b20;
import com.google.android.gms.internal.ads.gt;
import com.google.android.gms.internal.ads.kr;
import com.google.android.gms.internal.ads.oa0;
import com.google.android.gms.internal.ads.wa0;
import com.google.android.gms.internal.ads.wr;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class MobileAdsInitializer extends Lambda implements Function0 {
    public final Context context;

    public MobileAdsInitializer(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        final Context context = this.context;
        AdsSettingManager mobileAdsInstance = AdsSettingManager.getInstance();
        Object lock = mobileAdsInstance.initLock;
        // Checking and setting isInitializing under the same lock stops two concurrent callers
        // from both getting past this block.
        synchronized (lock) {
            if (mobileAdsInstance.isInitializing) {
                return Unit.INSTANCE;
            }
            if (mobileAdsInstance.isInitialized) {
                return Unit.INSTANCE;
            }
            mobileAdsInstance.isInitializing = true;
        }
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null.");
        }
        synchronized (mobileAdsInstance.settingLock) {
            try {
                mobileAdsInstance.prepareClient(context);
                mobileAdsInstance.client.registerListener(new InitializationListener(mobileAdsInstance));
                mobileAdsInstance.client.setAdapterProvider(new b20());
                mobileAdsInstance.configuration.getClass();
                mobileAdsInstance.configuration.getClass();
            } catch (RemoteException e) {
                wa0.h("MobileAdsSettingManager initialization failed", e);
            }
            wr.b(context);
            // gt.a.d() is tested first and gt.b.d() second, and each is paired with the same wr.p8
            // entry of settings.flags. If neither pair is true, initialization runs on this
            // thread.
            if ((Boolean) gt.a.d()) {
                kr bgInitFlag = wr.p8;
                ClientSettings settings = ClientSettings.INSTANCE;
                if (((Boolean) settings.flags.get(bgInitFlag)).booleanValue()) {
                    wa0.b("Initializing on bg thread");
                    oa0.a.execute(new BackgroundInitRunnable(mobileAdsInstance, context));
                    return Unit.INSTANCE;
                }
            }
            if ((Boolean) gt.b.d()) {
                kr bgInitFlag2 = wr.p8;
                ClientSettings settings2 = ClientSettings.INSTANCE;
                if (((Boolean) settings2.flags.get(bgInitFlag2)).booleanValue()) {
                    oa0.b.execute(new SecondaryInitRunnable(mobileAdsInstance, context));
                    return Unit.INSTANCE;
                }
            }
            wa0.b("Initializing on calling thread");
            mobileAdsInstance.initialize(context);
        }
        return Unit.INSTANCE;
    }
}
