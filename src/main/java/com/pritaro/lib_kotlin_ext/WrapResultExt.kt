/*
 * Wraps d's value or its thrown Exception in a WrapResult; Errors propagate.
 */
@file:JvmName("WrapResultKt")

package com.pritaro.lib_kotlin_ext

inline fun <T> wrapDataOrError(d: () -> T): WrapResult<T> {
    return try {
        WrapResult(d(), null)
    } catch (e: Exception) {
        WrapResult(null, e)
    }
}
