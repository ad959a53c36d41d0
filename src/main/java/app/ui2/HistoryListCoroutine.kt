/*
 * Updates the history screen after a 500 ms pause: the adapter's items are diffed against the new
 * list and replaced, granular change events are sent, and then the loading and empty-state views
 * are set.
 */
package app.ui2

import android.view.View
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import com.brarelix.tex.activities.TexHistoryActivity
import com.brarelix.tex.database.model.TexModal as History
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.Delay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.suspendCancellableCoroutine

class HistoryListCoroutine(private val activity: TexHistoryActivity) {
	
	@OptIn(InternalCoroutinesApi::class)
	public suspend operator fun invoke(histories: List<History>) {
		// Suspends until the context's Delay (or the default one) resumes this coroutine
		suspendCancellableCoroutine<Unit> { continuation ->
			val delay = continuation.context[ContinuationInterceptor] as? Delay ?: Dispatchers.Main as Delay
			delay.scheduleResumeAfterDelay(500L, continuation)
		}
		
		activity.historyAdapter.run {
			val oldList = items
			val diffCallback = ListCallback(oldList, histories)
			val diffResult: DiffUtil.DiffResult = DiffUtil.calculateDiff(diffCallback)
			
			// The list is cleared only after calculateDiff, because oldList is the adapter's own
			// list object that the callback was given.
			oldList.clear()
			oldList.addAll(histories)
			
			val updateCallback = AdapterListUpdateCallback(this)
			// Notifications go out after the swap so that rebinds read the new items.
			diffResult.dispatchUpdatesTo(updateCallback)
		}
		
		activity.viewBinding.progress.visibility = View.GONE
		activity.viewBinding.noHistory.visibility = if (histories.isEmpty()) View.VISIBLE else View.GONE
	}
}
