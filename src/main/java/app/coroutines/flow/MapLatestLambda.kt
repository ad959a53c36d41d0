/*
 * Transforms one value with the suspending function, then emits the result to the given collector.
 */
package app.coroutines.flow

import kotlinx.coroutines.flow.FlowCollector

	class MapLatestLambda(private val transform: suspend (Any?) -> Any?) {
		
		public suspend operator fun invoke(collector: FlowCollector<Any?>, value: Any?) {
			val result = transform(value)
			collector.emit(result)
		}
	}
