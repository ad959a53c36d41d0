/*
 * Shared collector that drops every emitted value and returns Unit at once, without suspending.
 */
package app.flow;

import app.coroutine.Continuation;
import app.coroutines.flow.FlowCollector;
import app.lang.Unit;

public final class NoopCollector implements FlowCollector<Object> {
    public static final NoopCollector EMPTY_COLLECTOR = new NoopCollector();

    @Override
    public final Object emit(Object obj, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
