/*
 * Context with no elements: lookups find nothing, removal and folding return their input
 * unchanged, and combining yields the other context, so it is the identity for combine.
 */
package app.coroutine;

import java.io.Serializable;

import k9.p_2;

import l9.j_2;

public final class EmptyContext implements ExecutionContext, Serializable {
    /**
     * ContextOps.combine and PlusFolder test emptiness by comparing against this instance with ==.
     */
    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override
    public <E extends ContextElement> E get(ContextKey<E> key) {
        j_2.e(key, "key");
        return null;
    }

    @Override
    public ExecutionContext removeKey(ContextKey<?> key) {
        j_2.e(key, "key");
        return this;
    }

    @Override
    public ExecutionContext combine(ExecutionContext context) {
        j_2.e(context, "context");
        return context;
    }

    @Override
    public <R> R fold(R initial, p_2<? super R, ? super ContextElement, ? extends R> operation) {
        return initial;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }
}
