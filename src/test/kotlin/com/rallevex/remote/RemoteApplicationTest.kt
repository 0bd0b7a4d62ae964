/*
 * Runs RemoteApplication under Robolectric against a local MockWebServer, which serves the
 * parameter body encrypted the way the app expects. The test then checks the parsed parameters and
 * the home screen's banner. The server's address reaches the app through the remote.adParameterUrl
 * system property. That property is set before any test's Application starts and pointed at an
 * unreachable port afterwards. Other test classes also use awaitAdInit to wait for the
 * Application's ad setup.
 */
package com.rallevex.remote

import android.view.ViewGroup
import com.google.android.gms.ads.AdView
import com.rallevex.ad.AdManager
import com.rallevex.ad.parameter.AdParameterContext
import com.rallevex.remote.ad.AdParameter
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

@RunWith(RobolectricTestRunner::class)
class RemoteApplicationTest {

    companion object {
        private val server = MockWebServer()

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // 审核版本 0.9 is not the app version, so the values apply: S.Ad.设置页 0 turns pageSetting
            // off, and p1-5 sets clickRemoteKeyInterval to 3.
            val json = """{"审核版本": "0.9", "S.Ad.设置页": 0, "p1-5": 3, "p2-1": 1, "p2-2": 0}"""
            val cipher = Cipher.getInstance("AES/ECB/PKCS5PADDING")
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(RemoteApplication.AD_PARAMETER_KEY.toByteArray(), "AES"))
            // The body is the AES/ECB ciphertext under the app's key, written as lowercase hex
            // with two digits per byte.
            val hex = cipher.doFinal(json.toByteArray()).joinToString("") { "%02x".format(it) }
            // Only one response is queued, so only the first request gets this body.
            server.enqueue(MockResponse().setBody(hex))
            server.start()
            System.setProperty("remote.adParameterUrl", server.url("/remote.json").toString())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            // Later test classes then get a refused download and fall back to the stored body,
            // which AdParameterRulesTest relies on.
            System.setProperty("remote.adParameterUrl", "http://127.0.0.1:1/remote.json")
            server.shutdown()
        }

        /**
         * Runs the main looper until this test's Application has loaded the parameters and initialised the ads
         * (a load started by an earlier test's Application may end first: AdManager then holds that one).
         */
        fun awaitAdInit() {
            val app = RuntimeEnvironment.getApplication()
            // mApp is private in AdManager, so it is read by reflection. Comparing it with this
            // test's Application tells this test's init apart from one left over from an earlier
            // test.
            val mApp = AdManager::class.java.getDeclaredField("mApp").apply { isAccessible = true }
            Screens.idleUntil { AdParameterContext.isSdkInit && mApp.get(AdManager) === app }
        }
    }

    @Test
    fun applicationLoadsAdParametersAndServesBanner() {
        assertTrue(RuntimeEnvironment.getApplication() is RemoteApplication)
        awaitAdInit()
        // Confirms that the parameters came from the mock server's path.
        assertEquals("/remote.json", server.takeRequest().path)

        val parameters = AdParameter.parameters
        assertFalse(parameters.pageSetting)
        assertTrue(parameters.pageHome)
        assertEquals(3, parameters.clickRemoteKeyInterval)
        // p1-1 is not in the body, so 5 is the value launchInterval has without an override.
        assertEquals(5, parameters.launchInterval)
        assertEquals(1, parameters.platform)

        // The home screen's banner is a 50 dp strip below the remotes list, which keeps its room.
        Screens.freshDb()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Layout and the database query finish over several looper runs. The test therefore waits
        // until the banner container has a height and the list has rows.
        Screens.idleUntil { main.binding.adContainer.height > 0 && main.binding.recyclerView.childCount > 0 }
        val banner = (main.binding.adContainer.getChildAt(0) as ViewGroup).getChildAt(0) as AdView
        // 50 dp, rounded to pixels at the test density.
        assertEquals(Math.round(50 * main.resources.displayMetrics.density), banner.height)
        assertTrue(main.binding.recyclerView.height > 0)
    }
}
