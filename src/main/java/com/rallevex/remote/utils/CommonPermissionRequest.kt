/*
 * Builds permission requests for activities and fragments and attaches a handler for permissions
 * the user has marked as never ask again. That handler shows a ShowPermissionDialog in the
 * caller's fragment manager, and its text comes from getArrayMsg, which turns permission names
 * into readable labels followed by a hint string.
 */
package com.rallevex.remote.utils

import android.Manifest
import android.util.ArrayMap
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.rallevex.remote.R
import pritaro.basic.util.AppContext

/**
 * An activity uses its own supportFragmentManager, so the dialog is hosted by the activity.
 */
fun FragmentActivity.requestPermission(): PermissionUtilsFragment {
    val supportFragmentManager = this.supportFragmentManager
    return PermissionUtilsFragment.with(this)
        .setPermissionDeniedCallback(
            permissionDeniedCallback(supportFragmentManager)
        )
        .setPermissionNeverAskCallback(
            permissionNeverAskCallback(supportFragmentManager)
        )
}

/**
 * A fragment uses parentFragmentManager, so the dialog is added beside the fragment rather than
 * inside it.
 */
fun Fragment.requestPermission(): PermissionUtilsFragment {
    val supportFragmentManager = this.parentFragmentManager
    return PermissionUtilsFragment.with(this)
        .setPermissionDeniedCallback(
            permissionDeniedCallback(supportFragmentManager)
        )
        .setPermissionNeverAskCallback(
            permissionNeverAskCallback(supportFragmentManager)
        )
}

private fun permissionDeniedCallback(fragmentManager: FragmentManager) =
    PermissionUtilsFragment.PermissionDeniedCallback { _, _ -> }

private fun permissionNeverAskCallback(
    fragmentManager: FragmentManager
) =
    PermissionUtilsFragment.PermissionNeverAskCallback { permissions ->
        ShowPermissionDialog().apply {
            // The block receives the dialog's binding: the content shows the permission labels,
            // and the finish button is relabelled and recoloured as a go-to-settings action.
            block = {
                it.tvContent.text = getArrayMsg(permissions)
                it.tvCancel.text = AppContext.get().getString(R.string.cancel)
                it.tvFinish.setTextColor(AppContext.get().getColor(R.color.main))
                it.tvFinish.text = AppContext.get().getString(R.string.go_settings)
            }
        }.show(fragmentManager, "ShowPermissionDialog")
    }

fun getArrayMsg(permissions: Array<out String>): String {
    // The map is used only as a set of label keys, so a label needed by two permissions appears
    // once.
    val map = ArrayMap<String, Any?>()
    permissions.forEach {
        when (it) {
            Manifest.permission.CAMERA -> {
                map[AppContext.get().getString(R.string.camera_permission)] = null
            }
            Manifest.permission.RECORD_AUDIO -> {
                map[AppContext.get().getString(R.string.record_permission)] = null
            }
            // Read and write storage share one label, so requesting both gives a single storage
            // entry; permissions not listed here add nothing.
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            -> {
                map[AppContext.get().getString(R.string.storage_permission)] = null
            }
        }
    }

    // Key order follows ArrayMap's hash-sorted storage, not request order. With no matched
    // permissions the result is only the hint string; [CAMERA, READ_EXTERNAL_STORAGE,
    // WRITE_EXTERNAL_STORAGE] gives the two labels joined by one separator, then the hint.
    return buildString {
        map.keys.forEachIndexed { index, s ->
            if (index > 0) {
                append("、")
            }
            append(s)
        }
        append(AppContext.get().getString(R.string.reject_permission_request_tips))
    }
}
