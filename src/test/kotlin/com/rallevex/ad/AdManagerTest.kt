/*
 * Robolectric tests of the ad layer. They check how often showInterstitial really shows an ad per
 * key and the counts it keeps in the AD_CONFIG shared preferences. They also check closing an
 * interstitial whose show fails, and which configuration DefaultFactory hands out per platform and
 * build type. Tests that go through AdManager first wait for the Application's own ad setup, then
 * point AdManager at the test context.
 */
package com.rallevex.ad

import android.app.Activity
import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import com.google.android.gms.ads.AdError
import com.rallevex.ad.impl.DefaultFactory
import com.rallevex.ad.impl.admob.AdmobInterstitialAd
import com.rallevex.remote.RemoteApplicationTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdManagerTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Calls showInterstitial [times] times and tells for each call whether an ad was shown: a skipped call
     * closes at once, a shown ad closes only after the main looper ran the ad coroutine.
     */
    private fun shown(key: String, interval: Int, times: Int): List<Boolean> {
        RemoteApplicationTest.awaitAdInit() // the Application's own start sets the provider first
        AdManager.initContext(context, DefaultFactory.PLATFORM_ADMOB)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        return (1..times).map {
            var closed = false
            AdManager.showInterstitial(activity, key, interval) { closed = true }
            val skipped = closed
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(true, closed)
            !skipped
        }
    }

    @Test
    fun interstitialShowsOnEveryNthCallPerKey() {
        // Traced from these lists: with interval 3 a fresh key shows on calls 1, 3 and 6; with
        // interval 2 on calls 1, 2 and 4; with interval 0 only on the first call. Each key starts
        // fresh, so keyA's seven calls do not shift keyB.
        assertEquals(listOf(true, false, true, false, false, true, false), shown("keyA", 3, 7))
        assertEquals(listOf(true, true, false, true), shown("keyB", 2, 4))
        assertEquals(listOf(true, false, false), shown("keyC", 0, 3))
    }

    @Test
    fun intervalCountsAreReadFromSharedPreferences() {
        // commit writes keyD's stored count before the first call reads it.
        context.getSharedPreferences("AD_CONFIG", Context.MODE_PRIVATE).edit().putInt("keyD", 3).commit()
        // A stored count of 3 equals the interval, so the first call shows. After the fourth call
        // shows again, the stored count is back to 1.
        assertEquals(listOf(true, false, false, true), shown("keyD", 3, 4))
        assertEquals(1, context.getSharedPreferences("AD_CONFIG", Context.MODE_PRIVATE).getInt("keyD", 0))
        // a count reset by the last ad shown before a restart is not a first use
        context.getSharedPreferences("AD_CONFIG", Context.MODE_PRIVATE).edit().putInt("keyE", 1).commit()
        assertEquals(listOf(false, false, true), shown("keyE", 3, 3))
    }

    @Test
    fun interstitialThatFailsToShowCloses() {
        // This interstitial reports a failure through its full-screen callback as soon as show is
        // called, so the test needs no network or loaded ad. AdmobInterstitialAd is expected to
        // have set that callback.
        val failing = object : com.google.android.gms.ads.interstitial.InterstitialAd() {
            override fun show(activity: Activity) = fullScreenContentCallback.onAdFailedToShowFullScreenContent(AdError(0, "failed"))
        }
        val ad = AdmobInterstitialAd(failing)
        var closed = false
        ad.show(Robolectric.buildActivity(ComponentActivity::class.java).setup().get()) { closed = true }
        // A failed show must still run the close callback and leave adShowing false, so callers
        // waiting on the close carry on.
        assertTrue(closed)
        assertFalse(ad.adShowing)
    }

    @Test
    fun defaultFactoryChoosesDebugOrReleaseIds() {
        RemoteApplicationTest.awaitAdInit() // AdManager.initContext gives the ad library its context
        val release = mapOf(DefaultFactory.PLATFORM_ADMOB to mapOf("bannerId" to "release-banner"))
        // With only a flat release map, the debug build gets the built-in debug banner id and the
        // release build gets the map's id.
        val debug = DefaultFactory().apply { attach(release) }.getPlatform(DefaultFactory.PLATFORM_ADMOB, true)
        assertEquals("ADMOB_DEBUG_BANNER_ID", debug!!.configMetaData.bannerId)
        val rel = DefaultFactory().apply { attach(release) }.getPlatform(DefaultFactory.PLATFORM_ADMOB, false)
        assertEquals("release-banner", rel!!.configMetaData.bannerId)

        // With explicit release and debug entries, a null debug entry makes the debug build use
        // the release ids.
        val explicit = mapOf(DefaultFactory.PLATFORM_ADMOB to mapOf("release" to mapOf("bannerId" to "r"), "debug" to null))
        val fallback = DefaultFactory().apply { attach(explicit) }.getPlatform(DefaultFactory.PLATFORM_ADMOB, true)
        assertEquals("r", fallback!!.configMetaData.bannerId)
    }

    @Test
    fun defaultFactoryGivesNullForAbsentPlatformClass() {
        val factory = DefaultFactory().apply {
            // CSJ and GDT have configuration, but the factory still returns null for them. AdMob
            // is null because the map has no entry for it.
            attach(mapOf(DefaultFactory.PLATFORM_CSJ to mapOf("bannerId" to "x"), DefaultFactory.PlATFORM_GDT to mapOf("bannerId" to "y")))
        }
        assertNull(factory.getPlatform(DefaultFactory.PLATFORM_CSJ, false))
        assertNull(factory.getPlatform(DefaultFactory.PlATFORM_GDT, false))
        assertNull(factory.getPlatform(DefaultFactory.PLATFORM_ADMOB, false))
    }
}
