/*
 * Collects the main view model's remote list for as long as the calling coroutine runs. On every
 * emission it toggles the label, then replaces the adapter's items and redraws them.
 */
package com.rallevex.remote

import android.view.View
import com.rallevex.remote.common.EmptyEntity
import kotlinx.coroutines.CoroutineScope

class RemoteControlsCollector(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(activity) {
            viewModel.stateFlow.collect { list ->
                // The label is hidden while the list only holds the empty placeholder
                binding.tvLabel.visibility =
                    if (list.size == 1 && list.first() is EmptyEntity) View.GONE else View.VISIBLE
                // The whole list is swapped in and fully redrawn, with no diffing against the
                // previous items.
                adapter.items = list
                adapter.notifyDataSetChanged()
            }
        }
    }
}
