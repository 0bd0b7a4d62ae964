/*
 * Holds UnKnownLocation's message and button label, each loaded once on first use.
 */
package com.rallevex.remote.home.create

import com.rallevex.remote.R
import com.rallevex.remote.utils.getString

object UnKnownLocation {
    val msg by lazy { getString(R.string.no_found_operator) }
    val btnLabel by lazy { getString(R.string.selected_by_hand) }
}
