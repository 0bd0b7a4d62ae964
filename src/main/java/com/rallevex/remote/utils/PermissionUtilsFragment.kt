/*
 * Build with one of the with factories, which set the host manager and context. Then chain the
 * callback setters and call request. request either runs onGranted at once, or adds this fragment
 * to the host and launches the system dialog. The result handler then removes the fragment and
 * calls the stored callbacks.
 */
package com.rallevex.remote.utils

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * Asks for permissions through the activity result API, from a fragment without a view added to the host.
 * Granted: the request's callback; denied (or cancelled, as when another request is showing):
 * [PermissionDeniedCallback]; denied with "don't ask again" also [PermissionNeverAskCallback].
 */
class PermissionUtilsFragment : Fragment() {

    fun interface PermissionDeniedCallback {
        fun onDenied(denied: Array<out String>, granted: Array<out String>)
    }

    fun interface PermissionNeverAskCallback {
        fun onNeverAsk(permissions: Array<out String>)
    }

    private lateinit var host: FragmentManager
    private lateinit var hostContext: Context
    private var deniedCallback: PermissionDeniedCallback? = null
    private var neverAskCallback: PermissionNeverAskCallback? = null
    private var onGranted: (() -> Unit)? = null

    /**
     * Registered in a field initializer, because the activity result API needs registration before
     * the fragment is created.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        val (granted, denied) = result.keys.partition { result[it] == true }
        // commitAllowingStateLoss is asynchronous, so the fragment is still attached for the
        // rationale check below.
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        if (denied.isEmpty() && granted.isNotEmpty()) {
            onGranted?.invoke()
            return@registerForActivityResult
        }
        deniedCallback?.onDenied(denied.toTypedArray(), granted.toTypedArray())
        // A denied permission with no rationale to show is treated as never-ask.
        val neverAsk = denied.filterNot { shouldShowRequestPermissionRationale(it) }
        if (neverAsk.isNotEmpty()) neverAskCallback?.onNeverAsk(neverAsk.toTypedArray())
    }

    fun setPermissionDeniedCallback(callback: PermissionDeniedCallback) = apply { deniedCallback = callback }

    fun setPermissionNeverAskCallback(callback: PermissionNeverAskCallback) = apply { neverAskCallback = callback }

    fun request(vararg permissions: String, onGranted: () -> Unit) {
        // If every permission is already granted, or the list is empty, onGranted runs now and the
        // fragment is never attached.
        if (permissions.all { ContextCompat.checkSelfPermission(hostContext, it) == PackageManager.PERMISSION_GRANTED }) {
            onGranted()
            return
        }
        this.onGranted = onGranted
        // commitNow attaches this view-less fragment before launch is called.
        host.beginTransaction().add(this, TAG).commitNow()
        launcher.launch(arrayOf(*permissions))
    }

    companion object {
        private const val TAG = "PermissionUtilsFragment"

        fun with(activity: FragmentActivity) = PermissionUtilsFragment().apply {
            host = activity.supportFragmentManager
            hostContext = activity
        }

        fun with(fragment: Fragment) = PermissionUtilsFragment().apply {
            host = fragment.childFragmentManager
            hostContext = fragment.requireContext()
        }
    }
}
