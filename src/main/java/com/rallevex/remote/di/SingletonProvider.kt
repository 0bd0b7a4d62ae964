/*
 * Lazily created, process-wide Gson and single-thread executor; tasks given to the executor run
 * one at a time in the order submitted.
 */
package com.rallevex.remote.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object SingletonProvider {

    val gson: Gson by lazy {
        GsonBuilder().create()
    }

    val singleThreadExecutor: ExecutorService by lazy {
        Executors.newSingleThreadExecutor()
    }

}
