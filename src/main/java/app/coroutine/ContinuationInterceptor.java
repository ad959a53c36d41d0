/*
 * Context element that wraps and releases continuations; its single shared key is what lookups use
 * to find it.
 */
package app.coroutine;

public interface ContinuationInterceptor extends ExecutionContext.ContextElement {
  kotlinx.coroutines.internal.d_2 intercept(f9.c_2 continuation);

  void releaseContinuation(Continuation<?> continuation);

  final class InterceptorKey implements ExecutionContext.ContextKey<ContinuationInterceptor> {
    public static final InterceptorKey key = new InterceptorKey();
  }

}
