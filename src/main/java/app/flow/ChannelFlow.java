/*
 * Base for flows that carry three settings: an execution context, a buffer capacity and an
 * overflow policy. Subclasses supply collectTo, which fills a ProducerScope, and create, which
 * builds a copy with new settings. fuse merges a requested set of settings into the current ones
 * and calls create only when something changes. toString prints only the settings that differ from
 * their defaults.
 */
package app.flow;

import com.google.android.gms.internal.ads.cu0;

import java.util.ArrayList;

import app.collections.CollectionsKt;
import app.coroutine.Continuation;
import app.coroutine.EmptyContext;
import app.coroutine.ExecutionContext;
import app.coroutine.intrinsics.CoroutineSingletons;
import app.coroutines.channels.BufferOverflow;
import app.coroutines.channels.ProducerScope;
import app.coroutines.flow.Flow;
import app.coroutines.flow.FlowCollector;
import app.lang.Unit;
import app.params.ParamsKt;

public abstract class ChannelFlow<T> implements Flow {
    public final ExecutionContext context;
    public final int capacity;
    public final BufferOverflow onBufferOverflow;

    public abstract Object collectTo(ProducerScope<? super T> producerScope, Continuation<? super Unit> continuation);

    public abstract ChannelFlow<T> create(ExecutionContext executionContext, int i, BufferOverflow bufferOverflow);

    public ChannelFlow(ExecutionContext executionContext, int i, BufferOverflow bufferOverflow) {
        this.context = executionContext;
        this.capacity = i;
        this.onBufferOverflow = bufferOverflow;
    }

    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Builds a CollectBlock around the collector and this flow and hands it to cu0.a; the
        // suspended marker is passed through, and any other result becomes Unit.
        Object a = cu0.a(new CollectBlock(null, flowCollector, this), continuation);
        return a == CoroutineSingletons.COROUTINE_SUSPENDED ? a : Unit.INSTANCE;
    }

    /**
     * With a SUSPEND request the capacities combine: current 64 and requested 16 give 80, a
     * requested -3 or -2 takes the current 64, and a current -3 or -2 keeps the requested value;
     * the current overflow policy is kept. Any other overflow request replaces capacity and policy
     * as given. Returning this when context, capacity and policy are unchanged avoids a needless
     * copy.
     */
    public final ChannelFlow fuse(ExecutionContext executionContext, int i, BufferOverflow bufferOverflow) {
        ExecutionContext executionContext2 = this.context;
        ExecutionContext plus = executionContext.plus(executionContext2);
        BufferOverflow bufferOverflow2 = BufferOverflow.SUSPEND;
        BufferOverflow bufferOverflow3 = this.onBufferOverflow;
        int i2 = this.capacity;
        if (bufferOverflow == bufferOverflow2) {
            // -3 and -2 are special capacities that give way to the other side's capacity
            if (i2 != -3) {
                if (i == -3) {
                    i = i2;
                } else if (i2 != -2) {
                    if (i == -2) {
                        i = i2;
                    } else {
                        i = i + i2;
                        // A negative sum, such as Integer.MAX_VALUE plus 1 wrapping around, is
                        // clamped to Integer.MAX_VALUE.
                        if (i < 0) {
                            i = Integer.MAX_VALUE;
                        }
                    }
                }
            }
            bufferOverflow = bufferOverflow3;
        }
        return (ParamsKt.areEqual(plus, executionContext2) && i == i2 && bufferOverflow == bufferOverflow3) ? this : create(plus, i, bufferOverflow);
    }

    @Override
    public String toString() {
        // Defaults are skipped: an EmptyContext, capacity -3 and SUSPEND print nothing, so a flow
        // with capacity 16 and otherwise default settings prints as its simple class name followed
        // by [capacity=16].
        ArrayList arrayList = new ArrayList(4);
        EmptyContext emptyContext = EmptyContext.INSTANCE;
        ExecutionContext executionContext = this.context;
        if (executionContext != emptyContext) {
            arrayList.add("context=" + executionContext);
        }
        int i = this.capacity;
        if (i != -3) {
            arrayList.add("capacity=" + i);
        }
        BufferOverflow bufferOverflow = BufferOverflow.SUSPEND;
        BufferOverflow bufferOverflow2 = this.onBufferOverflow;
        if (bufferOverflow2 != bufferOverflow) {
            arrayList.add("onBufferOverflow=" + bufferOverflow2);
        }
        return getClass().getSimpleName() + '[' + CollectionsKt.joinToString(arrayList, ", ") + ']';
    }
}
