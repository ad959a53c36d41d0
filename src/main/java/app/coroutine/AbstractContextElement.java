/*
 * Base for a context element that is its own one-entry context: lookups and removals match only
 * against the key given at construction, and combining folds the other context onto this element.
 */
package app.coroutine;

import k9.p_2;

import l9.j_2;

public abstract class AbstractContextElement implements ExecutionContext.ContextElement {
    public final ContextKey<?> key;

    public AbstractContextElement(ContextKey<?> key) {
        this.key = key;
    }

    @Override
    public <E extends ContextElement> E get(ContextKey<E> key) {
        return ElementOps.get(this, key);
    }

    @Override
    public final ContextKey<?> getKey() {
        return key;
    }

    @Override
    public ExecutionContext removeKey(ContextKey<?> key) {
        return ElementOps.removeKey(this, key);
    }

    @Override
    public final ExecutionContext combine(ExecutionContext context) {
        j_2.e(context, "context");
        return ContextOps.combine(this, context);
    }

    /**
     * Folding visits just this element, so the result is the operation applied once to initial.
     */
    @Override
    public final <R> R fold(R initial, p_2<? super R, ? super ContextElement, ? extends R> operation) {
        return operation.f(initial, this);
    }
}
