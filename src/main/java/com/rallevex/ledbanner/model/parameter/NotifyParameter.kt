/*
 * Holds title, content and url strings, each tagged by JsonKey with a companion key, plus a force
 * flag that has no annotation and defaults to false.
 */
package com.rallevex.ledbanner.model.parameter

import com.rallevex.ad.parameter.annotation.JsonKey

data class NotifyParameter(
    @field:JsonKey(key = TITLE)
    var title: String = "",
    @field:JsonKey(key = CONTENT)
    var content: String = "",
    @field:JsonKey(key = URL)
    var url: String = "",
    var force: Boolean = false
) {
    companion object {
        const val TITLE = "title"
        const val CONTENT = "content"
        const val URL = "url"
        const val FORCE = "force"
    }
}
