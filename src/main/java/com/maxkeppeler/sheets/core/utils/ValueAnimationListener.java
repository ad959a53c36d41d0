/*
 * Observes a Lifecycle through annotated private ON_START and ON_STOP handlers, and both handlers
 * have empty bodies.
 */
package com.maxkeppeler.sheets.core.utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public final class ValueAnimationListener implements LifecycleObserver {
    @OnLifecycleEvent(value = Lifecycle.Event.ON_START)
    private final void onStart() {
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_STOP)
    private final void onStop() {
    }
}
