/*
 * Holds the no-location-permission message and button label, each resolved once on first access.
 */
package com.rallevex.remote.home.create

import com.rallevex.remote.R
import com.rallevex.remote.utils.getString

object NoLocationPermission {
    val msg by lazy { getString(R.string.no_location_permission) }
    val btnLabel by lazy { getString(R.string.go_settings) }
}
