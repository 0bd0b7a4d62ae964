/*
 * Shows an AdMob banner tied to a host lifecycle. load(owner, block) only stores the callback and
 * registers this object as an observer. onCreate then builds an AdView, starts its request, wraps
 * it in a padded FrameLayout and hands that layout to the callback. onDestroy detaches and
 * destroys the view and drops the callback.
 */
package com.rallevex.ad.impl.admob

import android.app.Activity
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.rallevex.ad.BannerAd
import com.rallevex.ad.impl.utils.LogUtils
import com.rallevex.ad.impl.utils.Utils

class AdmobBannerAd(private val adId: String) : BannerAd(), DefaultLifecycleObserver {

    companion object {
        private const val TAG = "AdmobBannerAd"
    }

    /**
     * Registering after the owner is already created still replays onCreate. If no Activity can be
     * found for the owner, nothing loads and the callback never runs.
     */
    override fun onCreate(owner: LifecycleOwner) {
        val activity = Utils.getActivityFrom(owner) ?: return
        load(activity)
    }

    /**
     * The view is removed from its parent before destroy so the host hierarchy no longer holds it.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        mCallback = null
        mBannerAd?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            it.destroy()
            mBannerAd = null
        }
    }

    private var mBannerAd: AdView? = null
    private var mCallback: ((View) -> Unit)? = null

    override fun load(lifecycleOwner: LifecycleOwner, block: (View) -> Unit) {
        mCallback = block
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * A failure is only logged. The wrapper has already been passed to the callback, so the host
     * keeps an empty container.
     */
    private val loadListener = object : AdListener() {
        override fun onAdFailedToLoad(adError: LoadAdError) {
            super.onAdFailedToLoad(adError)
            LogUtils.e("$TAG: banner加载失败 ${adError.message} ${adError.code}")
        }
    }

    private fun load(activity: Activity) {
        val adView = AdView(activity).apply {
            setAdSize(AdSize.BANNER)
            adUnitId = adId
            id = View.generateViewId()
            val adRequest = AdRequest.Builder().build()
            loadAd(adRequest)
            adListener = loadListener
        }
        mBannerAd = adView


        val layout = FrameLayout(activity)
        // Converts 8dp to pixels and truncates. For example, a density of 2.625 gives 21 px of top
        // and bottom padding.
        val padding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            8F,
            activity.resources.displayMetrics
        ).toInt()
        layout.id = View.generateViewId()
        layout.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layout.isClickable = false
        layout.setPadding(0, padding, 0, padding)
        layout.addView(adView)

        // The callback receives the padded wrapper, not the AdView itself.
        mCallback?.invoke(layout)
    }
}
