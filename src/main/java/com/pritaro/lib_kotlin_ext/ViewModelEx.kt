/*
 * Runs block in a liveData builder on viewModelScope's context with the IO dispatcher, and
 * forwards every value of the LiveData it returns.
 */
package com.pritaro.lib_kotlin_ext

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers

/**
 * 在viewModelScope中启动
 */
inline fun <T> ViewModel.launchOnViewModelScope(crossinline block: suspend () -> LiveData<T?>): LiveData<T?> {
    return liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
        emitSource(block.invoke())
    }
}
