/*
 * Exposes the home screen's control list and its first three types as state flows backed by
 * ControlRepository, and runs delete, pin and update writes on the IO dispatcher. Writes only go
 * to the repository; the shown lists change when the repository's flows emit again. Both flows
 * stop collecting five seconds after the last subscriber leaves.
 */
package com.rallevex.remote.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rallevex.remote.R
import com.rallevex.remote.common.EmptyEntity
import com.rallevex.remote.entity.RemoteControl
import com.rallevex.remote.utils.getString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class HomeViewModel : ViewModel() {

    private val repository = ControlRepository()

    /**
     * Placeholder list that stands in for an empty control list, so the screen shows a no-data row
     * instead of nothing.
     */
    private val emptyList: List<Any> = listOf(EmptyEntity(getString(R.string.no_data)))

    /**
     * Upstream errors are swallowed, and the flow starts from the standard empty list rather than
     * the placeholder.
     */
    val typeStateFlow = repository.types.map { it.take(3) }
        .catch { }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    // Pinned controls (higher sortTop) come first
    val stateFlow: StateFlow<List<Any>> = repository.controls
        .catch { }
        .map {
            if (it.isEmpty()) emptyList else it.sortedWith { a, b -> b.sortTop.compareTo(a.sortTop) }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList)

    fun delete(remoteControl: RemoteControl) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.delete(remoteControl)
        }
    }

    fun setTop(item: RemoteControl) {
        viewModelScope.launch(Dispatchers.IO) {
            // Pinning uses the current top item's sortTop plus one, e.g. top at 2 gives 3, so the
            // item sorts above all others; pinned items are unpinned back to 0.
            val first = stateFlow.value.first() as RemoteControl
            if (item.sortTop > 0) {
                item.sortTop = 0
            } else {
                item.sortTop = first.sortTop + 1
            }
            // The item is changed in place before the write, and the new order appears once the
            // repository emits.
            repository.update(item)
        }
    }

    fun update(item: RemoteControl) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.update(item)
        }
    }

}
