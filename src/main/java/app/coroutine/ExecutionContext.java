/*
 * Defines a keyed context in which each element is itself a context, and contexts are merged by
 * folding one over another. ContextOps.combine drives the merge, PlusFolder adds one element at a
 * time, and ElementOps supplies the single-element behaviour that AbstractContextElement delegates
 * to.
 */
package app.coroutine;

import k9.p_2;

import l9.j_2;
import l9.k_2;

public interface ExecutionContext {
    <E extends ContextElement> E get(ContextKey<E> key);

    <R> R fold(R initial, p_2<? super R, ? super ContextElement, ? extends R> operation);

    ExecutionContext removeKey(ContextKey<?> key);

    ExecutionContext combine(ExecutionContext context);

    interface ContextKey<E extends ContextElement> {
    }

    interface ContextElement extends ExecutionContext {
        @Override
        <E extends ContextElement> E get(ContextKey<E> key);

        ContextKey<?> getKey();

        final class ElementOps {
            public static <E extends ContextElement> E get(ContextElement element, ContextKey<E> key) {
                j_2.e(key, "key");
                return j_2.a(element.getKey(), key) ? (E) element : null;
            }

            public static ExecutionContext removeKey(ContextElement element, ContextKey<?> key) {
                j_2.e(key, "key");
                // Removing an element's own key leaves the empty context; any other key leaves the
                // element untouched.
                return j_2.a(element.getKey(), key) ? EmptyContext.INSTANCE : element;
            }

            public static ExecutionContext combine(ContextElement element, ExecutionContext context) {
                j_2.e(context, "context");
                return ContextOps.combine(element, context);
            }
        }
    }

    final class ContextOps {
        public static ExecutionContext combine(ExecutionContext ctx, ExecutionContext context) {
            j_2.e(context, "context");
            // Combining with the empty context returns ctx as is; otherwise each element of
            // context is folded in starting from ctx, so later elements replace earlier ones with
            // the same key.
            return context != EmptyContext.INSTANCE
                    ? context.fold(ctx, PlusFolder.INSTANCE)
                    : ctx;
        }

        // Adds an element to the accumulated context, keeping the interceptor outermost.
        public static final class PlusFolder extends k_2 implements p_2<ExecutionContext, ContextElement, ExecutionContext> {
            public static final PlusFolder INSTANCE = new PlusFolder();

            public PlusFolder() {
                super(2);
            }

            @Override
            public final ExecutionContext f(ExecutionContext acc, ContextElement element) {
                j_2.e(acc, "acc");
                j_2.e(element, "element");
                // Dropping the same key first makes the incoming element replace any existing one
                // rather than sit beside it.
                ExecutionContext withoutElement = acc.removeKey(element.getKey());

                if (withoutElement == EmptyContext.INSTANCE) {
                    return element;
                }
                ContinuationInterceptor interceptor = withoutElement.get(ContinuationInterceptor.InterceptorKey.key);
                if (interceptor == null) {
                    return new d9.c_2(element, withoutElement);
                }
                withoutElement = withoutElement.removeKey(ContinuationInterceptor.InterceptorKey.key);

                ExecutionContext combined = withoutElement == EmptyContext.INSTANCE
                        ? new d9.c_2(interceptor, element)
                        : new d9.c_2(interceptor, new d9.c_2(element, withoutElement));

                return combined;
            }
        }
    }
}
