/*
 * Forwards at most the first six brands of each emitted list to the wrapped collector, and shorter
 * lists pass through whole.
 */
package com.rallevex.remote.home.create

import com.rallevex.remote.entity.Brand
import kotlinx.coroutines.flow.FlowCollector

class HotBrandCollector(
    private val downstream: FlowCollector<List<Brand>>
) : FlowCollector<List<Brand>> {
    override suspend fun emit(value: List<Brand>) {
        downstream.emit(value.take(6))
    }
}
