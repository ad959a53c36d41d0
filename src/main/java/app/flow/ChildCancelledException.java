/*
 * CancellationException with a fixed message; its fillInStackTrace installs an empty stack trace
 * instead of capturing one, which keeps creation cheap.
 */
package app.flow;

import java.util.concurrent.CancellationException;

public final class ChildCancelledException extends CancellationException {
    public ChildCancelledException() {
        super("Child of the scoped flow was cancelled");
    }

    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
