/*
 * Collects by running the flow's block through a SafeCollector bound to the caller's coroutine
 * context, then releasing that collector.
 */
package app.coroutines.flow

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector

public abstract class AbstractFlow<T> : Flow<T> {

    final override suspend fun collect(collector: FlowCollector<T>) {
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            // The flow's block emits through the context-checking collector
            (this as SafeFlow<T>).block(safeCollector)
        } finally {
            // This sits in finally, so the release also happens when the block throws.
            safeCollector.releaseIntercepted()
        }
    }
}
