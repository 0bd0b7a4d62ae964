/*
 * Collects the view model's type list for as long as the calling coroutine runs, and puts each
 * emitted list into the given adapter before redrawing all of it.
 */
package com.rallevex.remote

import com.drakeet.multitype.MultiTypeAdapter
import kotlinx.coroutines.CoroutineScope

class ControlTypesCollector(
    private val activity: MainActivity,
    private val typeAdapter: MultiTypeAdapter
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(activity) {
            viewModel.typeStateFlow.collect { list ->
                typeAdapter.items = list
                typeAdapter.notifyDataSetChanged()
            }
        }
    }
}
