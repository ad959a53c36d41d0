/*
 * Collects the flow, cancelling an unfinished action whenever a newer value arrives.
 */
package app.ui.extensions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

suspend fun Flow<Any>.CollectFlowCoroutine(setAction: suspend (Any) -> Unit) =
    collectLatest(setAction)
