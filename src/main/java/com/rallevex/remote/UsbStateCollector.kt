/*
 * Collects the app-wide USB state flow and shows the not-supported tip bar while the value is
 * false, hiding it whenever the value is true.
 */
package com.rallevex.remote

import android.view.View
import kotlinx.coroutines.CoroutineScope

class UsbStateCollector(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(activity) {
            appViewModel.usbStateChangedStateFlow.collect {
                binding.notSupportTipBar.root.visibility = if (it) View.GONE else View.VISIBLE
            }
        }
    }
}
