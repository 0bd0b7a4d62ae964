/*
 * Robolectric tests for adding a remote, from the home type list through the brand and candidate
 * screens to the saved remote's own screen. brandScreen clicks a type without idling so the
 * progress dialog can be caught, then waits for the next activity and builds ControlCreateActivity
 * from the intent MainActivity started. The brands and candidates helpers rebind to whichever
 * fragment fills the content view and wait until it has loaded, so tests move between screens by
 * clicking and then calling the helper again. powerOnOpenedScreen ends each flow by opening the
 * saved remote and checking that its power button transmits once.
 */
package com.rallevex.remote.home.create

import android.app.Activity
import android.app.ProgressDialog
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.rallevex.remote.MainActivity
import com.rallevex.remote.R
import com.rallevex.remote.RecordingIrEmitter
import com.rallevex.remote.Screens.click
import com.rallevex.remote.Screens.find
import com.rallevex.remote.Screens.freshDb
import com.rallevex.remote.Screens.idleUntil
import com.rallevex.remote.Screens.remote
import com.rallevex.remote.Screens.texts
import com.rallevex.remote.control.AirConditionerActivity
import com.rallevex.remote.control.TVActivity
import com.rallevex.remote.databinding.DialogNoAvailableControlTipBinding
import com.rallevex.remote.databinding.FragmentBrandBinding
import com.rallevex.remote.databinding.FragmentControlCreateBinding
import com.rallevex.remote.entity.Brand
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingIrEmitter::class])
class AddRemoteTest {
    /**
     * Kept so tests can drive the create screen's lifecycle, as the TV test does when it leaves
     * the screen and comes back.
     */
    private lateinit var controller: ActivityController<ControlCreateActivity>

    /** Home → type [type]: the data is unpacked on first use, under a progress dialog; then the brand screen. */
    private fun brandScreen(type: Int): ControlCreateActivity {
        RecordingIrEmitter.install()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { main.binding.typeRecyclerView.childCount == 3 }
        // Skipping the idle lets the test catch the progress dialog before the unpacking work
        // finishes.
        click(main.binding.typeRecyclerView.getChildAt(type), idle = false)
        val progress = ShadowDialog.getLatestDialog() as ProgressDialog // shown; the unzips may already be done
        // Waits until MainActivity has started an activity, then takes that intent off the queue.
        val intent = run { idleUntil { shadowOf(main).peekNextStartedActivity() != null }; shadowOf(main).nextStartedActivity }
        assertFalse(progress.isShowing)
        // Type position [type] maps to brand file type + 1, so position 0 reads json_data/brand/1.
        assertTrue(File(main.filesDir, "json_data/brand/${type + 1}").exists() && File(main.filesDir, "ir_binaries").isDirectory)
        assertEquals(ControlCreateActivity::class.java.name, intent.component!!.className)
        controller = Robolectric.buildActivity(ControlCreateActivity::class.java, intent).setup()
        return controller.get()
    }

    /**
     * Returns whichever fragment fills the content view: the brand list first, then the candidates
     * after a brand is picked.
     */
    private fun ControlCreateActivity.content() = supportFragmentManager.findFragmentById(android.R.id.content)!!.requireView()

    private fun ControlCreateActivity.brands() = FragmentBrandBinding.bind(content()).also {
        // Both brand lists load asynchronously, so the binding is returned only once each has
        // rows.
        idleUntil { it.recyclerView.childCount > 0 && it.hotBrandRecyclerView.childCount > 0 }
    }

    private fun ControlCreateActivity.candidates() = FragmentControlCreateBinding.bind(content()).also {
        // The candidate index text starts empty and is filled once candidates load, for example
        // "(1/3)".
        idleUntil { it.tvIndex.text.isNotEmpty() }
    }

    private fun ControlCreateActivity.noAvailableDialog() =
        (supportFragmentManager.findFragmentByTag("NoAvailableControlTipDialog") as DialogFragment?)
            ?.takeIf { it.isAdded }?.let { DialogNoAvailableControlTipBinding.bind(it.requireView()) }

    private fun FragmentBrandBinding.touchSideBar(letter: String, action: Int = MotionEvent.ACTION_DOWN) {
        // Worked example: the bar is split into 27 equal slots, A to Z then #. H has index 7, so
        // the touch lands at 7.5/27 of the bar's height, the centre of its slot.
        val y = sideBar.height * ((('A'..'Z').map { "$it" } + "#").indexOf(letter) + 0.5f) / 27
        sideBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 5f, y, 0))
        // Advances the main looper clock by 100 ms so delayed work from the touch runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    private fun FragmentBrandBinding.firstShown() =
        (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()

    /** The saved remote's screen opens from [activity], shows [name] and sends the power key. */
    private fun powerOnOpenedScreen(activity: Activity, cls: Class<out Activity>, power: Int, name: String) {
        // Takes the screen the finished create flow started off the queue, so this is called once
        // per flow.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(cls, intent).setup().get()
        // texts gathers the text of the views under the decor view, and the remote's name must be
        // among them.
        assertTrue(name in texts(screen.window.decorView))
        // Counting from the size before the click means transmissions from earlier steps do not
        // matter.
        val sent = RecordingIrEmitter.transmitted.size
        click(screen.requireViewById(power))
        assertEquals(sent + 1, RecordingIrEmitter.transmitted.size)
    }

    @Test
    fun addAirConditionerRemote() {
        val db = freshDb()
        val activity = brandScreen(0)
        activity.brands().run {
            assertEquals("选择空调品牌", titleBar.tvTitle.text)
            assertEquals(listOf("格力", "美的", "海尔", "奥克斯", "志高", "海信"), texts(hotBrandRecyclerView))
            val items = (recyclerView.adapter as MultiTypeAdapter).items
            assertEquals("A 奥克斯 D 大金 G 格力 H 海信 海尔 L LG M 美的 S 三菱 松下 T TCL Z 志高 # 3H",
                items.joinToString(" ") { (it as? Brand)?.name ?: "$it" })
            touchSideBar("H")
            assertEquals("H", tvChar.text)
            assertTrue(tvChar.isShown)
            // Touching H scrolls the list so the H header is the first fully visible row.
            assertEquals(items.indexOf("H"), firstShown())
            touchSideBar("B")
            // B has no section in this list, so touching it leaves the list where it was.
            assertEquals(items.indexOf("H"), firstShown())
            touchSideBar("B", MotionEvent.ACTION_UP)
            // Lifting the finger hides the letter popup.
            assertFalse(tvChar.isShown)
            click(hotBrandRecyclerView.getChildAt(0))
        }
        activity.candidates().run {
            assertEquals("格力空调", titleBar.tvTitle.text)
            assertEquals("(1/3)", tvIndex.text)
            // Switch sends the current candidate's code, and not-available moves on to the next
            // candidate.
            click(btnSwitch)
            click(btnNotAvailable)
            assertEquals("(2/3)", tvIndex.text)
            click(btnSwitch)
            val sent = RecordingIrEmitter.transmitted
            assertEquals(listOf(38000, 38000), sent.map { it.first })
            assertTrue(sent[0].second.isNotEmpty())
            // The two switch presses sent different patterns, one from each candidate.
            assertNotEquals(sent[0].second, sent[1].second)
            click(btnNotAvailable)
            // The tip dialog is absent here, though it is present once the index reads (3/3).
            assertEquals(null, activity.noAvailableDialog())
            click(btnNotAvailable)
            assertEquals("(3/3)", tvIndex.text)
            // Finish in the tip dialog returns to the brand list, which the next line binds again.
            click(activity.noAvailableDialog()!!.tvFinish)
        }
        click(activity.brands().hotBrandRecyclerView.getChildAt(0))
        click(activity.candidates().btnOK)
        // OK saves the remote and finishes the create screen, so the database is read only after
        // that.
        idleUntil { activity.isFinishing }
        assertEquals("格力空调", db.remoteControlDao().getAll().single().name)
        powerOnOpenedScreen(activity, AirConditionerActivity::class.java, R.id.iv_power, "格力空调")
    }

    @Test
    fun addTvRemoteAndBrandWithoutRemotes() {
        // Two TV remotes of the same brand already exist, the second named with a 2 suffix, so the
        // new remote's default name must be made unique.
        val db = freshDb(remote(2, "海信", "电视"), remote(2, "海信", "电视").copy(name = "海信电视2"))
        val activity = brandScreen(1)
        activity.brands().run {
            assertEquals(listOf("海信", "创维", "TCL", "小米", "长虹"), texts(hotBrandRecyclerView))
            // The fifth hot brand has no remotes, so the candidate screen shows (0/0) together
            // with the tip dialog.
            click(hotBrandRecyclerView.getChildAt(4))
        }
        activity.candidates().run {
            assertEquals("(0/0)", tvIndex.text)
            controller.pause().stop().restart().start().resume() // away and back while the tip shows
            // The tip must survive the stop and resume, because its finish button is clicked next.
            click(activity.noAvailableDialog()!!.tvFinish)
        }
        // The brand's text is found by name in the full list, and its parent row is clicked.
        click(find(activity.brands().recyclerView, "海信")!!.parent as View)
        activity.candidates().run {
            assertEquals("(1/2)", tvIndex.text)
            assertEquals(null, activity.noAvailableDialog())
            click(btnOK)
        }
        idleUntil { activity.isFinishing }
        // the committed tryRename rule: the highest number after an existing name, plus one
        assertEquals("海信电视_3", db.remoteControlDao().getAll().last().name)
        // Worked example: with one name that has no number and one ending in 2, the new remote
        // gets _3; the next save below gets _4 because _3 now exists.
        powerOnOpenedScreen(activity, TVActivity::class.java, R.id.btn_power, "海信电视_3")
        // Reuses the first create screen's intent, so the same type opens without going through
        // the home screen.
        val again = Robolectric.buildActivity(ControlCreateActivity::class.java, activity.intent).setup().get()
        click(again.brands().hotBrandRecyclerView.getChildAt(0))
        click(again.candidates().btnOK)
        idleUntil { again.isFinishing }
        assertEquals("海信电视_4", db.remoteControlDao().getAll().last().name)
    }

    @Test
    fun dataThatFailsToUnpackClosesTheProgressDialog() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { main.binding.typeRecyclerView.childCount == 3 }
        // A plain file at json_data makes unpacking into that folder fail.
        File(main.filesDir, "json_data").writeText("") // a file where the data's folder goes
        click(main.binding.typeRecyclerView.getChildAt(1), idle = false)
        val progress = ShadowDialog.getLatestDialog() as ProgressDialog
        // The progress dialog must close even though unpacking failed.
        idleUntil { !progress.isShowing }
        // A failed unpack starts no new screen.
        assertEquals(null, shadowOf(main).nextStartedActivity)
    }
}
