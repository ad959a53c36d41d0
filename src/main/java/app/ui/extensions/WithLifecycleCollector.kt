/*
 * Collects the flow only while the owner is at least STARTED, and restarts collection each time it
 * returns to STARTED.
 */
package app.ui.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun LifecycleOwner.WithLifecycleCollector(flow: Flow<Any>, block: suspend (Any) -> Unit) =
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.CollectFlowCoroutine(block)
    }
