/*
 * Builds and starts intents that open system settings pages, launch activities from any context,
 * or hand a local file to another app. Each launch adds FLAG_ACTIVITY_NEW_TASK, because several
 * run from the application context, where starting an activity without a new task throws.
 */
package com.rallevex.remote.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.rallevex.remote.R
import java.io.File
import pritaro.basic.util.AppContext

fun Context.openNotificationSettingsForApp() {
    // Links to this app's notification settings
    val applicationContext = this.applicationContext
    val intent = Intent()
    // From Android O a public action and extras exist; older releases take the string action with
    // app_package and app_uid extras.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        intent.putExtra(
            Settings.EXTRA_APP_PACKAGE,
            applicationContext.packageName
        )
        intent.putExtra(Settings.EXTRA_CHANNEL_ID, applicationContext.applicationInfo.uid)
    } else {
        // < 26
        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
        intent.putExtra("app_package", applicationContext.packageName)
        intent.putExtra("app_uid", applicationContext.applicationInfo.uid)
    }
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // The settings screen is also kept out of the recent apps list.
    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
    applicationContext.startActivity(intent)
}

/**
 * The package in the data Uri is a fixed string, so this opens the settings page of that package,
 * whichever app is running.
 */
private fun appSettingsIntent(): Intent =
    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
        data = Uri.fromParts("package", "com.softinx.remote", null)
    }

/**
 * Opens the screen for the draw-over-other-apps permission of that same fixed package.
 */
private fun appOverloadSettingsIntent(): Intent =
    Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION).apply {
        data = Uri.fromParts("package", "com.softinx.remote", null)
    }

fun Fragment.startAppSettings() =
    startActivity(appSettingsIntent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

fun Context.startAppSettings() =
    startActivity(appSettingsIntent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

fun Fragment.startAppOverloadSettings() =
    startActivity(appOverloadSettingsIntent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

fun Context.startAppOverloadSettings() =
    startActivity(appOverloadSettingsIntent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

/**
 * Lets a service or application context start an activity, since NEW_TASK is added.
 */
fun Context.startActivityFromOutside(cls: Class<*>) {
    val intent = Intent(this, cls).apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    startActivity(intent)
}

fun openUsingExternalApp(file: File) {
    val application = AppContext.get()
    // The authority must match a FileProvider declared as package name plus .fileprovider, and the
    // file must lie under one of its configured paths, or getUriForFile throws.
    val uri = FileProvider.getUriForFile(
        application,
        "${application.packageName}.fileprovider",
        file
    )

    val intent = Intent(Intent.ACTION_VIEW)
        .setData(uri)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

    try {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        application.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(
            application,
            getString(R.string.has_no_support_app), Toast.LENGTH_SHORT
        ).show()
    }
}
