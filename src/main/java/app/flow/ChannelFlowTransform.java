/*
 * Channel flow over an upstream Flow whose output comes from the abstract flowCollect. collectTo
 * wraps the producer scope in a SendingCollector and runs flowCollect with it. collect takes
 * shortcuts when the capacity is -3 and otherwise falls back to ChannelFlow's collection. Both map
 * any result other than the suspended marker to Unit.
 */
package app.flow;

import androidx.lifecycle.s_2;

import kotlinx.coroutines.internal.u_2;

import app.coroutine.Continuation;
import app.coroutine.ContinuationInterceptor;
import app.coroutine.ExecutionContext;
import app.coroutine.intrinsics.CoroutineSingletons;
import app.coroutines.channels.BufferOverflow;
import app.coroutines.channels.ProducerScope;
import app.coroutines.flow.Flow;
import app.coroutines.flow.FlowCollector;
import app.lang.Unit;
import app.params.ParamsKt;

public abstract class ChannelFlowTransform<S, T> extends ChannelFlow<T> {
    public final Flow<S> flow;

    public abstract Object flowCollect(FlowCollector<? super T> flowCollector, Continuation<? super Unit> continuation);

    public ChannelFlowTransform(Flow<? extends S> flow, ExecutionContext executionContext, int i, BufferOverflow bufferOverflow) {
        super(executionContext, i, bufferOverflow);
        this.flow = (Flow<S>) flow;
    }

    @Override
    public final Object collectTo(ProducerScope<? super T> producerScope, Continuation<? super Unit> continuation) {
        Object flowCollect = flowCollect(new SendingCollector(producerScope), continuation);
        return flowCollect == CoroutineSingletons.COROUTINE_SUSPENDED ? flowCollect : Unit.INSTANCE;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object flowCollect;
        Object flowCollect2;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.capacity;
        Unit unit = Unit.INSTANCE;
        // Shortcuts apply only at capacity -3; any other capacity, or a merged context whose
        // interceptor differs from the caller's, goes through super.collect.
        if (i == -3) {
            ExecutionContext context = continuation.getContext();
            ExecutionContext executionContext = this.context;
            // The flow's own context is added onto the caller's; if the result equals the caller's
            // context, there is nothing to switch.
            ExecutionContext plus = context.plus(executionContext);
            if (ParamsKt.areEqual(plus, context)) {
                // same context: collect directly
                flowCollect2 = flowCollect(flowCollector, continuation);
                if (flowCollect2 != coroutineSingletons) {
                    return unit;
                }
                return flowCollect2;
            } else if (ParamsKt.areEqual(plus.get(ContinuationInterceptor.InterceptorKey.key), context.get(ContinuationInterceptor.InterceptorKey.key))) {
                // same dispatcher: switch context without dispatching
                ExecutionContext context2 = continuation.getContext();
                // Collectors of these two types are passed on as they are; any other collector is
                // wrapped in a SafeCollector built with the caller's context.
                if (!(flowCollector instanceof SendingCollector) && !(flowCollector instanceof NoopCollector)) {
                    flowCollector = new SafeCollector(flowCollector, context2);
                }
                ProduceBlock produceBlock = new ProduceBlock((ChannelFlowTransform<Object, Object>) this, null);
                // The merged context, u_2.b of it, a ProduceBlock for this flow, the collector and
                // the continuation are handed to s_2.i.
                flowCollect = s_2.i(plus, flowCollector, u_2.b(plus), produceBlock, continuation);
                return flowCollect != coroutineSingletons ? unit : flowCollect;
            }
        }
        flowCollect = super.collect(flowCollector, continuation);
        if (flowCollect != coroutineSingletons) {
            return unit;
        }
        return flowCollect;
    }

    @Override
    public final String toString() {
        // Prints the upstream flow's text, then " -> ", then the settings list built by
        // ChannelFlow.
        return this.flow + " -> " + super.toString();
    }
}
