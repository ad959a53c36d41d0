package app.viewmodel

import androidx.lifecycle.viewModelScope
import app.model.TexItem
import kotlinx.coroutines.launch

/**
 * Returns at once with a Job. The delete is cancelled if the ViewModel is cleared first.
 */
fun TexViewModel.DeleteTexCoroutine(item: TexItem) = viewModelScope.launch {
    database.historyDao.delete(item)
}
