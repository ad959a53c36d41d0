/*
 * Forwards screen lifecycle events to a sink. Closing and dismissal share the reported flag, so in
 * sequential use only the first of them sends vh.k. Opening sends p52.k every time, and the other
 * events do nothing.
 */
package com.google.android.gms.internal.ads;

import java.util.concurrent.atomic.AtomicBoolean;

import listeners.ScreenEventListener;

public final class oo0 implements ScreenEventListener {

    public final AtomicBoolean closed = new AtomicBoolean(false);

    public final AtomicBoolean reported = new AtomicBoolean(false);

    public final jr0 sink;

    public oo0(jr0 sink) {
        this.sink = sink;
    }

    @Override // listeners.ScreenEventListener
    public final void onClosed(int reason) {
        // closed is recorded even when the event was already reported by an earlier dismissal.
        this.closed.set(true);
        if (this.reported.get()) {
            return;
        }
        this.reported.set(true);
        this.sink.h0(vh.k);
    }

    @Override // listeners.ScreenEventListener
    public final void onDismissed() {
        if (this.reported.get()) {
            return;
        }
        this.reported.set(true);
        // Setting reported here also stops a later onClosed from sending vh.k again.
        this.sink.h0(vh.k);
    }

    @Override // listeners.ScreenEventListener
    public final void onPaused() {
    }

    @Override // listeners.ScreenEventListener
    public final void onResumed() {
    }

    @Override // listeners.ScreenEventListener
    public final void onOpened() {
        // This path has no guard, so each open reports p52.k once more.
        this.sink.h0(p52.k);
    }

    @Override // listeners.ScreenEventListener
    public final void onStarted() {
    }
}
