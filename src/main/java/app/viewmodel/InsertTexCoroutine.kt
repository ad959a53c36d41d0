package app.viewmodel

import androidx.lifecycle.viewModelScope
import app.model.TexItem
import kotlinx.coroutines.launch

/**
 * Returns at once with a Job. The insert is cancelled if the ViewModel is cleared first.
 */
fun TexViewModel.InsertTexCoroutine(item: TexItem) = viewModelScope.launch {
    database.historyDao.insert(item)
}
