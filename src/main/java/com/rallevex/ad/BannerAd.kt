/*
 * Banner ad whose load passes the ad's view to the given callback.
 */
package com.rallevex.ad

import android.view.View
import androidx.lifecycle.LifecycleOwner

abstract class BannerAd {
    abstract fun load(lifecycleOwner: LifecycleOwner, block: (View) -> Unit)
}
