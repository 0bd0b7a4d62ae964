/*
 * Single-method functional interface, so a lambda can supply the close handler.
 */
package com.rallevex.ad

fun interface ActionCallback {
    fun onClose()
}
