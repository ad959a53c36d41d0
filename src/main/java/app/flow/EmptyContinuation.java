/*
 * Shared continuation that reports EmptyContext and discards whatever result it is resumed with,
 * so resuming it has no effect.
 */
package app.flow;

import app.coroutine.Continuation;
import app.coroutine.EmptyContext;
import app.coroutine.ExecutionContext;

public final class EmptyContinuation implements Continuation<Object> {
    public static final EmptyContinuation EMPTY = new EmptyContinuation();

    @Override
    public final ExecutionContext getContext() {
        return EmptyContext.INSTANCE;
    }

    @Override
    public final void resumeWith(Object obj) {
    }
}
