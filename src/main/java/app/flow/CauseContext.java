/*
 * Pairs a Throwable with an ExecutionContext: every lookup, fold, plus and minusKey call is
 * forwarded to the wrapped context, while the cause sits in a public field for whoever holds this
 * object.
 */
package app.flow;

import app.coroutine.ExecutionContext;
import app.functions.Function2;

/* Context that delegates everything to the wrapped context and keeps the cause alongside. */
public final class CauseContext implements ExecutionContext {
    /**
     * Never read by any method here; it is only exposed to callers.
     */
    public final Throwable cause;
    public final ExecutionContext context;

    public CauseContext(ExecutionContext executionContext, Throwable th) {
        this.cause = th;
        this.context = executionContext;
    }

    @Override
    public final <E extends ExecutionContext.ContextElement> E get(ExecutionContext.ContextKey<E> contextKey) {
        return this.context.get(contextKey);
    }

    @Override
    public final ExecutionContext minusKey(ExecutionContext.ContextKey<?> contextKey) {
        // minusKey and plus return whatever the wrapped context returns, so the cause is not
        // carried into any derived context.
        return this.context.minusKey(contextKey);
    }

    @Override
    public final ExecutionContext plus(ExecutionContext executionContext) {
        return this.context.plus(executionContext);
    }

    @Override
    public final <R> R fold(R r, Function2<? super R, ? super ExecutionContext.ContextElement, ? extends R> function2) {
        return this.context.fold(r, function2);
    }
}
