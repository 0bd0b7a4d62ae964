/*
 * Robolectric tests for adding a set-top-box remote, where the operator list is suggested from the
 * phone's location. start grants the given permissions and simulates a location before building
 * STBCreateActivity, or leaves both out when no latitude is given. The list helper waits until the
 * content fragment's list shows exactly the expected texts, and pick clicks a row by its text.
 * Each test therefore reads as a walk through the rows the screen shows. The setup that runs
 * before every test unpacks the data and makes category 3 current.
 */
package com.rallevex.remote.home.create

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.view.View
import com.rallevex.remote.AppViewModelStoreOwner
import com.rallevex.remote.RecordingIrEmitter
import com.rallevex.remote.Screens.click
import com.rallevex.remote.Screens.find
import com.rallevex.remote.Screens.freshDb
import com.rallevex.remote.Screens.idleUntil
import com.rallevex.remote.Screens.texts
import com.rallevex.remote.control.ControlCenter
import com.rallevex.remote.control.TVActivity
import com.rallevex.remote.databinding.FragmentControlCreateBinding
import com.rallevex.remote.databinding.FragmentLocationStbBinding
import com.rallevex.remote.entity.Category
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingIrEmitter::class])
class StbRemoteTest {

    /**
     * Both location permissions, in the order the screen is expected to request them.
     */
    private val permissions = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)

    @Before
    fun dataAndCategory() {
        RecordingIrEmitter.install()
        // Both results are ignored, and && skips the binaries step when the JSON step returns
        // false.
        AppViewModelStoreOwner.appViewModel.run { checkOrUnzipJsonFile() && checkOrUnzipIrBinariesFile() }
        // Category 3 is made current before any screen is built.
        ControlCenter.currentCategory = Category(3, "机顶盒")
    }

    /** The set-top-box screen, with the location permissions [granted] and the phone at [latitude], [longitude]. */
    private fun start(latitude: Double? = null, longitude: Double = 0.0, granted: Array<String> = permissions): STBCreateActivity {
        val app = RuntimeEnvironment.getApplication()
        // Without a latitude nothing is granted and no location is set, which is how the denial
        // tests start.
        if (latitude != null) {
            shadowOf(app).grantPermissions(*granted)
            val location = Location(LocationManager.GPS_PROVIDER).also { it.latitude = latitude; it.longitude = longitude }
            // The location is set on the LocationManager shadow before the activity is set up.
            shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
                .simulateLocation(location)
        }
        return Robolectric.buildActivity(STBCreateActivity::class.java).setup().get()
    }

    private fun STBCreateActivity.content() = supportFragmentManager.findFragmentById(android.R.id.content)!!.requireView()

    /**
     * Waits until the rows' texts equal [expected] exactly and in order, then returns the list.
     */
    private fun STBCreateActivity.list(vararg expected: String) = FragmentLocationStbBinding.bind(content()).recyclerView
        .also { idleUntil { texts(it) == expected.toList() } }

    private fun STBCreateActivity.pick(text: String) =
        click(find(content(), text)!!.let { if (it.hasOnClickListeners()) it else it.parent as View })

    @Test
    fun locationDeniedShowsNoPermissionItemOpeningAppSettings() {
        val activity = start()
        // The screen requests both permissions on its own at start, before any answer is given.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(permissions.toList(), request.requestedPermissions.toList())
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        activity.list("需要位置权限才能推荐您所在地区的运营商", "去设置")
        activity.pick("去设置")
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The settings intent carries the app's package URI, so the settings screen opens on this
        // app.
        assertEquals("package:com.softinx.remote", settings.dataString)
    }

    @Test
    fun rotationWhileAskingForLocation() {
        val controller = Robolectric.buildActivity(STBCreateActivity::class.java).setup()
        val first = shadowOf(controller.get()).lastRequestedPermission
        controller.recreate() // the screen asks again, which is cancelled while the first request shows
        val activity = controller.get()
        // The recreated screen shows the no-permission item while the first request is still
        // unanswered.
        activity.list("需要位置权限才能推荐您所在地区的运营商", "去设置")
        // the answer to the first request reaches its restored helper fragment, which removes itself
        activity.onRequestPermissionsResult(first.requestCode, first.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        val screen = activity.supportFragmentManager.findFragmentById(android.R.id.content)!!
        // Polls until that helper is gone from the screen's child fragment manager.
        idleUntil { screen.childFragmentManager.fragments.isEmpty() }
    }

    @Test
    fun locationInAKnownCityListsItsOperatorsAndOther() {
        val activity = start(22.54, 114.06)
        // These coordinates are expected to resolve to a city with two operators, plus the
        // other-operators row.
        activity.list("天威视讯", "深圳电信IPTV", "其他运营商")
        activity.pick("其他运营商")
        // The other-operators row opens the province list.
        activity.list("北京市", "广东省")
    }

    @Test
    fun approximateLocationIsEnough() {
        // Only coarse location is granted, and the result below reports fine location as denied.
        val activity = start(22.54, 114.06, granted = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION))
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED))
        // Coarse location alone is still enough to list the city's operators.
        activity.list("天威视讯", "深圳电信IPTV", "其他运营商")
    }

    @Test
    fun locationNowhereThenByHandProvinceCityOperatorCandidatesSaved() {
        val db = freshDb()
        val activity = start(0.0, 0.0)
        // (0, 0) lies in no known city, so the screen offers a manual choice.
        activity.list("没有找到您所在地区的运营商", "手动选择")
        activity.pick("手动选择")
        activity.list("北京市", "广东省")
        activity.pick("广东省")
        activity.list("广州市", "深圳市")
        activity.pick("深圳市")
        activity.list("天威视讯", "深圳电信IPTV", "其他运营商")
        activity.pick("天威视讯")
        FragmentControlCreateBinding.bind(activity.content()).run {
            // Picking an operator opens the candidate screen, which starts at the first of two
            // candidates.
            idleUntil { tvIndex.text == "(1/2)" }
            assertEquals("天威视讯", titleBar.tvTitle.text)
            click(btnOK)
        }
        idleUntil { activity.isFinishing }
        val saved = db.remoteControlDao().getAll().single()
        // The saved remote records the chosen city and operator and the first candidate's remote.
        assertEquals(listOf("深圳市", "天威视讯", "TW-HD"), listOf(saved.cityName, saved.operatorName, saved.remote))
        // After saving, the set-top-box remote opens in TVActivity.
        assertEquals(TVActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
