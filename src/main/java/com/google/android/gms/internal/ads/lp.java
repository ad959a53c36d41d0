/*
 * Static helpers that share no state; the private constructor keeps the class from being
 * instantiated.
 */
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Two of the app's helpers, which R8 merged into this class: b logs a message (a text or an
 * exception), c runs a block on the main thread after a delay.
 */
public final class lp {
    private lp() {
    }

    public static void b(Object message) {
        // String.valueOf turns null into the text null and an exception into its toString output.
        Log.d("Tex", String.valueOf(message));
    }

    public static void c(long delayMillis, Function0<Unit> block) {
        // A new main-looper Handler is made per call, so the block runs on the main thread
        // whichever thread calls. Nothing is kept that could cancel it.
        new Handler(Looper.getMainLooper()).postDelayed(block::invoke, delayMillis);
    }
}
