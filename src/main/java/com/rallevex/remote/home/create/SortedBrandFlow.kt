/*
 * Flow that re-emits each brand list from the source as a letter-grouped list by collecting the
 * source through SortedBrandCollector.
 */
package com.rallevex.remote.home.create

import com.rallevex.remote.entity.Brand
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SortedBrandFlow(
    private val source: Flow<List<Brand>>,
) : Flow<ArrayList<Any>> {
    override suspend fun collect(collector: FlowCollector<ArrayList<Any>>) {
        source.collect(SortedBrandCollector(collector))
    }
}
