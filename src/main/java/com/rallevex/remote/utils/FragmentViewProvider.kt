/*
 * Singleton function value returning a fragment's view; requireView throws if the fragment has no
 * view yet.
 */
package com.rallevex.remote.utils

import android.view.View
import androidx.fragment.app.Fragment

/** Function reference to [Fragment.requireView]. */
object FragmentViewProvider : (Fragment) -> View {
    override fun invoke(fragment: Fragment): View = fragment.requireView()
}
