/*
 * Holds either a result or the exception that prevented it.
 */
package com.pritaro.lib_kotlin_ext

import java.io.Serializable

data class WrapResult<T>(val data: T?, val error: Throwable?) : Serializable {
    override fun toString(): String {
        return "($data, $error)"
    }
}
