package com.rallevex.remote

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/** Holds the view models that live as long as the application. */
object AppViewModelStoreOwner : ViewModelStoreOwner {
    override val viewModelStore = ViewModelStore()

    /**
     * Lazy, so there is one instance per process, held by this process-wide store.
     */
    val appViewModel: AppViewModel by lazy { ViewModelProvider(this)[AppViewModel::class.java] }
}
