package com.rallevex.remote.utils

import android.content.Intent
import android.net.Uri
import pritaro.basic.util.AppContext

object AppStoreUtils {
    private const val SAMSUNG_APP_STORE = "com.sec.android.app.samsungapps"

    /** The app's page in the Samsung store, or null when the store is not installed. */
    fun getSamsungAppStoreIntent(packageName: String): Intent? {
        // setPackage limits resolution to the Samsung store, so no other app handling this scheme
        // can answer.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("samsungapps://ProductDetail/$packageName"))
            .setPackage(SAMSUNG_APP_STORE)
        return intent.takeIf { it.resolveActivity(AppContext.get().packageManager) != null }
    }
}
