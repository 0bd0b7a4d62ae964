/*
 * Singleton function value giving an activity's root view, usable as an activity binder's view
 * provider.
 */
package com.rallevex.remote.utils

import android.app.Activity
import android.view.View

/** Function reference to [findRootView]. */
object ActivityRootViewProvider : (Activity) -> View {
    override fun invoke(activity: Activity): View = findRootView(activity)
}
