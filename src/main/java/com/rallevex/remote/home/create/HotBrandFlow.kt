/*
 * Each collection runs source once and passes its brand lists through a new HotBrandCollector
 * around the caller's collector.
 */
package com.rallevex.remote.home.create

import com.rallevex.remote.entity.Brand
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HotBrandFlow(
    private val source: Flow<List<Brand>>,
) : Flow<List<Brand>> {
    override suspend fun collect(collector: FlowCollector<List<Brand>>) {
        source.collect(HotBrandCollector(collector))
    }
}
