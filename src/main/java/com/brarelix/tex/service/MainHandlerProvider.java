package com.brarelix.tex.service;

import android.os.Handler;
import android.os.Looper;

import k9.a_2;

import l9.k_2;

/**
 * Supplies a Handler bound to the main looper, so drawRunnable runs on the main thread.
 */
public final class MainHandlerProvider extends k_2 implements a_2 {
    public static final MainHandlerProvider INSTANCE = new MainHandlerProvider();

    public MainHandlerProvider() {
        super(0);
    }

    @Override
    public final Object k() {
        return new Handler(Looper.getMainLooper());
    }
}
