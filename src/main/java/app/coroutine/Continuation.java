/*
 * Callback that holds a context and receives a result through resumeWith.
 */
package app.coroutine;

public interface Continuation<T> {
  ExecutionContext getContext();

  void resumeWith(Object result);
}
