/*
 * Holds an image URL, a link URL and confirm text, plus integers N and M that both default to 3,
 * in a mutable data class; each field's JsonKey gives its key from the companion constants.
 */
package com.rallevex.ledbanner.model.parameter

import com.rallevex.ad.parameter.annotation.JsonKey

data class CustomDialogParameter(
    @field:JsonKey(key = IMAGE)
    var imageUrl: String = "",
    @field:JsonKey(key = URL)
    var url: String = "",
    @field:JsonKey(key = CONFIRM)
    var confirm: String = "",
    @field:JsonKey(key = N_DAY)
    var N: Int = 3,
    @field:JsonKey(key = M_COUNT)
    var M: Int = 3
) {
    /**
     * Key strings used by the JsonKey annotations above.
     */
    companion object {
        const val IMAGE = "image_url"
        const val URL = "url"
        const val CONFIRM = "confirm"
        const val N_DAY = "N"
        const val M_COUNT = "M"
    }
}
