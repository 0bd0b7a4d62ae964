/*
 * Robolectric tests of SettingActivity's menu. launch() builds and sets up a fresh activity.
 * open() taps the menu row that carries a given label and returns the next intent recorded by the
 * activity's shadow. The tests check the full list of visible labels, that the vibration switch
 * updates both ControlCenter and the "system" shared preferences, and that each remaining row
 * starts the expected share, rate, feedback or web-page intent.
 */
package com.rallevex.remote.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.rallevex.remote.BrowseActivity
import com.rallevex.remote.R
import com.rallevex.remote.Screens.click
import com.rallevex.remote.Screens.find
import com.rallevex.remote.Screens.texts
import com.rallevex.remote.control.ControlCenter
import com.rallevex.remote.databinding.ItemSettingMenuBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {

    private fun launch() = Robolectric.buildActivity(SettingActivity::class.java).setup().get()

    private fun SettingActivity.menu(): RecyclerView = requireViewById(R.id.recyclerView)

    /** Taps the menu item [label] and gives the intent it started. */
    private fun SettingActivity.open(label: String): Intent {
        // The click goes to the parent of the view that find matches. If no view carries the
        // label, the !! fails the test.
        click(find(menu(), label)!!.parent as View)
        // nextStartedActivity takes intents off the shadow's queue in order, so each open() sees
        // only the intent its own click started.
        return shadowOf(this).nextStartedActivity
    }

    @Test
    fun menuWithoutPersonalizedRecommendationsForVivo() {
        // The labels are back, settings, key vibration, share with friends, rate us, feedback,
        // privacy policy and user agreement. The test's claim rests on this exact list holding no
        // other entry.
        assertEquals(listOf("返回", "设置", "按键震动", "分享给好友", "给个好评", "意见反馈", "隐私政策", "用户协议"),
            texts(launch().window.decorView))
    }

    @Test
    fun keyVibrationSwitchChangesAndPersists() {
        // Turning vibration on first makes the switch start checked, whatever state earlier tests
        // left.
        ControlCenter.setVibrationEnable(true)
        // Row 0 is the vibration row, bound through ItemSettingMenuBinding to reach its switch.
        val switch = ItemSettingMenuBinding.bind(launch().menu().getChildAt(0)).cb
        assertTrue(switch.isChecked)
        click(switch)
        // The preference is read again on each call; its default of true means a missing key reads
        // as on.
        val saved = { switch.context.getSharedPreferences("system", Context.MODE_PRIVATE).getBoolean("vibration", true) }
        // One tap must turn off both the in-memory flag and the stored value, and a second tap
        // must turn both back on.
        assertEquals(listOf(false, false), listOf(ControlCenter.isVibrationEnable(), saved()))
        click(switch)
        assertEquals(listOf(true, true), listOf(ControlCenter.isVibrationEnable(), saved()))
    }

    @Test
    fun shareRateAndPages() {
        val activity = launch()
        val share = activity.open("分享给好友")
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The chooser wraps the actual plain-text send intent under EXTRA_INTENT.
        val send = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf(Intent.ACTION_SEND, "text/plain"), listOf(send.action, send.type))
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("https://play.google.com/store/apps/details?id=com.softinx.remote"))
        val rate = activity.open("给个好评")
        assertEquals(listOf(Intent.ACTION_VIEW, "market://details?id=com.softinx.remote"), listOf(rate.action, rate.dataString))

        val feedback = activity.open("意见反馈")
        assertEquals(FeedbackActivity::class.java.name, feedback.component!!.className)
        assertTrue("意见反馈" in texts(start(FeedbackActivity::class.java, feedback).window.decorView))
        // Both pages open BrowseActivity. The pairs map each label to the path its URL must
        // contain.
        for ((label, url) in listOf("隐私政策" to "privacy_policy", "用户协议" to "user_agreement")) {
            val page = start(BrowseActivity::class.java, activity.open(label))
            assertTrue(label in texts(page.window.decorView))
            // The WebView is taken to be the last child of the title view's grandparent.
            val web = page.requireViewById<View>(R.id.tv_title).parent.parent as ViewGroup
            val loaded = shadowOf(web.getChildAt(web.childCount - 1) as WebView).lastLoadedUrl
            assertTrue(loaded, loaded.startsWith("https://www.example.com/$url?app="))
        }
        // Starting the other screens must leave the settings screen open.
        assertFalse(activity.isFinishing)
    }

    /**
     * Builds the target activity from the captured intent so that its extras and component reach
     * it.
     */
    private fun <A : Activity> start(cls: Class<A>, intent: Intent) = Robolectric.buildActivity(cls, intent).setup().get()
}
