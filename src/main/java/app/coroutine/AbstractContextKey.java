/*
 * Key that ties a narrower element type to a base key, carrying a cast function that the
 * constructor stores unchecked.
 */
package app.coroutine;

import k9.l_2;

import l9.j_2;

public abstract class AbstractContextKey<B extends ExecutionContext.ContextElement, E extends B> implements ExecutionContext.ContextKey<E> {
    public final l_2<ExecutionContext.ContextElement, E> safeCaster;
    public final ExecutionContext.ContextKey<?> topKey;

    @SuppressWarnings("unchecked")
    public AbstractContextKey(ExecutionContext.ContextKey<B> baseKey,
                              l_2<? super ExecutionContext.ContextElement, ? extends E> safeCast) {
        j_2.e(baseKey, "baseKey");
        this.safeCaster = (l_2<ExecutionContext.ContextElement, E>) safeCast;

        // Chained keys collapse to the root: a key built on another AbstractContextKey reuses that
        // key's topKey, so every level shares one top.
        this.topKey = baseKey instanceof AbstractContextKey
                ? ((AbstractContextKey<?, ?>) baseKey).topKey
                : baseKey;
    }
}
