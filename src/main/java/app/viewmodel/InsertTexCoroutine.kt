/*
 * Launches a ViewModel-scoped coroutine that adds the given item through the history DAO.
 */
package app.viewmodel

import androidx.lifecycle.viewModelScope
import com.brarelix.tex.database.model.TexModal as TexItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun TexViewModel.InsertTexCoroutine(item: TexItem) = viewModelScope.launch {
    // Runs on the IO dispatcher so the insert never blocks the main thread.
    withContext(Dispatchers.IO) {
        database.historyDao.insert(item)
    }
}
