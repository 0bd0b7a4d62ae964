/*
 * Holds the Application given to init; get throws until init has run.
 */
package com.rallevex.ad.impl.utils

import android.app.Application

object AppContext {
    private lateinit var application: Application

    fun init(application: Application) {
        this.application = application
    }

    fun get(): Application = application
}
