/*
 * Holds title, content and confirm strings, each tagged by JsonKey with a companion key, plus
 * integers N and M that have no annotation and default to 3.
 */
package com.rallevex.ledbanner.model.parameter

import com.rallevex.ad.parameter.annotation.JsonKey

data class Updateparameter(
    @field:JsonKey(key = TITLE)
    var title: String = "",

    @field:JsonKey(key = CONTENT)
    var content: String = "",

    @field:JsonKey(key = CONFIRM)
    var confirm: String = "",

    var N: Int = 3,

    var M: Int = 3
) {
    companion object {
        const val TITLE = "title"
        const val CONTENT = "content"
        const val CONFIRM = "confirm"
        const val N = "N"
        const val M = "M"
    }
}
