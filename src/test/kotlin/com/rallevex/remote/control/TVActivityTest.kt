/*
 * Robolectric tests for the TV remote screen, driven through its real views while
 * RecordingIrEmitter records what the screen transmits. Tests save a remote with saveRemote, which
 * also makes it current, and then open the screen with open. Tests that need a stored channel
 * insert it between those two steps. Expected transmissions are built by decoding key numbers with
 * IRDecode after the screen has opened, so each assertion compares the screen's output with the
 * decoder's own patterns. The top-level helpers idle, click and io let tests drain the main looper
 * and run Room calls off the main thread.
 */
package com.rallevex.remote.control

import android.app.Application
import android.os.Looper
import android.os.Vibrator
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.rallevex.ad.AdManager
import com.rallevex.remote.AppViewModelStoreOwner
import com.rallevex.remote.R
import com.rallevex.remote.RecordingIrEmitter
import com.rallevex.remote.RemoteApplicationTest
import com.rallevex.remote.Screens.click as singleClick
import com.rallevex.remote.Screens.idleUntil
import com.rallevex.remote.ad.AdParameter
import com.rallevex.remote.databinding.ActivityTvBinding
import com.rallevex.remote.db.RemoteControlDb
import com.rallevex.remote.entity.RemoteControl
import com.rallevex.remote.utils.SharedPreferencesUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import net.irext.decode.sdk.IRDecode
import net.irext.decode.sdk.bean.ACStatus
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Runs every task already queued on the paused main looper, so posted UI work has finished before
 * the next assertion.
 */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/**
 * Clicks and then drains the main looper, so handlers that post their work have run when this
 * returns.
 */
fun click(view: View) {
    view.performClick()
    idle()
}

/** Room refuses the main thread. */
fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

/** Unzips the code files as the app does, saves a remote of the code file [map] and makes it the current one. */
fun saveRemote(category: Int, map: String): RemoteControl {
    // The remote's map file must be on disk before the screen loads it, so the test stops here if
    // unpacking fails.
    assertTrue(AppViewModelStoreOwner.appViewModel.checkOrUnzipIrBinariesFile())
    val remote = RemoteControl(
        categoryId = category, categoryName = "", brandId = 1, brandName = map, cityCode = null, cityName = null,
        operatorId = null, operatorName = null, remote = map, protocol = "nec", remoteMap = map, subCategory = 1
    )
    // Room returns the new row's id from insert; the copy carries that id so state rows and
    // lookups can refer to this remote.
    return remote.copy(id = io { RemoteControlDb.instance.remoteControlDao().insert(remote) })
        .also { ControlCenter.currentRemoteControl = it }
}

/**
 * Keeps only the second value of each recorded pair, the pattern, in the order the patterns were
 * sent.
 */
fun sent() = RecordingIrEmitter.transmitted.map { it.second }

/** The bytes an NEC-style pattern carries (leader, each bit a mark and a short or long space, LSB first, stop mark). */
fun bytes(pattern: List<Int>) = pattern.subList(2, pattern.size - 1).chunked(16) { bits ->
    bits.chunked(2).withIndex().sumOf { (i, markSpace) -> if (markSpace[1] > 1000) 1 shl i else 0 }
}

/**
 * Each test builds a new TVActivity through open; the controller and binding fields are only valid
 * after that call.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingIrEmitter::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TVActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Replaced by each call to open; the channel test pauses, stops and destroys it before
     * reopening.
     */
    private lateinit var controller: ActivityController<TVActivity>
    private lateinit var b: ActivityTvBinding

    /**
     * Without an argument, each call saves a new TV remote (category 2, map tv_21_1); a remote
     * passed by the caller is reused as it is.
     */
    private fun open(remote: RemoteControl = saveRemote(2, "tv_21_1")): RemoteControl {
        // The recorder is installed before the activity is built, so key presses made during and
        // after setup are captured.
        RecordingIrEmitter.install()
        ControlCenter.currentRemoteControl = remote
        controller = Robolectric.buildActivity(TVActivity::class.java).setup()
        // Binds to the first child of the content view, the layout the activity already inflated,
        // so the binding's views are the live ones on screen.
        b = ActivityTvBinding.bind(controller.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
        idle()
        return remote
    }

    /**
     * Decodes key [key] with a new ACStatus; it is called after open, so the pattern comes from
     * the decoder in the state the opened screen left it.
     */
    private fun code(key: Int) = IRDecode.getInstance().decodeBinary(key, ACStatus(), 0).toList()

    /** A finger down and up at a fraction of [view]'s size. */
    private fun tap(view: View, x: Float, y: Float) {
        // Down and up go to the same point, given as fractions of the view's size, so 0.5f and
        // 0.5f is the centre.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, view.width * x, view.height * y, 0))
        }
        idle()
    }

    /** Opens the 123 dialog and presses its keys [labels]; gives the dialog's view. */
    private fun dial(vararg labels: String): View {
        // The dialog is looked up by its tag after the click has drained the looper, so it is
        // already attached when found.
        click(b.btn123)
        val dialog = controller.get().supportFragmentManager.findFragmentByTag("TVChanelKeyboardDialog")!!
        val keys = dialog.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        // Only the key cells the RecyclerView has laid out are collected; a label with no laid-out
        // button makes first throw NoSuchElementException.
        val buttons = (0 until keys.childCount).map { keys.getChildAt(it).findViewById<Button>(R.id.btn_key)!! }
        labels.forEach { label -> click(buttons.first { it.text == label }) }
        return dialog.requireView()
    }

    @Test
    fun eachKeySendsItsCode() {
        open()
        with(b) { listOf(btnPower, btnHome, btnBack, btnMenu, btnReload, btnVolAdd, btnVolSub, btnVolume) }.forEach(::click)
        val pad = b.tvControlCenterView.parent as View // the d-pad under the OK button
        // Expected codes follow press order: first the eight buttons, then the pad's left, top,
        // right and bottom at 15% and 85% of its size, then its centre.
        listOf(0.15f to 0.5f, 0.5f to 0.15f, 0.85f to 0.5f, 0.5f to 0.85f, 0.5f to 0.5f).forEach { (x, y) -> tap(pad, x, y) }
        assertEquals(listOf(0, 12, 9, 11, 10, 7, 8, 1, 4, 2, 5, 3, 6).map(::code), sent())
        // The bytes read from the first pattern are 0x3d, 0xc2, 0x40 and 0xbf; the second and
        // fourth are the bitwise complements of the first and third (0x3d xor 0xff is 0xc2, 0x40
        // xor 0xff is 0xbf).
        assertEquals(listOf(0x3d, 0xc2, 0x40, 0xbf), bytes(sent()[0])) // tv_21_1: address 0x3d, power 0x40
        // Every recorded transmission must pair the value 38000 with its pattern, not just the
        // first one.
        assertTrue(RecordingIrEmitter.transmitted.all { it.first == 38000 })
    }

    @Test
    fun digitDialogSendsDigitKeys() {
        open()
        dial("1", "5", "0", "-/--")
        // There are four presses but only three expected codes: 1, 5 and 0 send the codes of keys
        // 15, 19 and 14, and the -/-- key is expected to send nothing.
        assertEquals(listOf(15, 19, 14).map(::code), sent())
    }

    @Test
    fun channelKeysSendTheStoredChannelWhichPersists() {
        val remote = saveRemote(2, "tv_21_1")
        val dao = RemoteControlDb.instance.remoteControlStateDao()
        // Channel 9 is stored before the screen opens, so the screen must read it rather than
        // start from 0.
        io { dao.insert(TVSTBStatus(remoteId = remote.id, channel = 9)) }
        open(remote)
        idleUntil { b.btnChUp.performClick(); sent().isNotEmpty() } // the channel loads on Dispatchers.IO
        // Channel 9 up becomes 10, sent as its digits 1 and 0 (keys 15 and 14, as in the dial
        // test) and then key 6. Because exactly one press's codes are expected, clicks made before
        // the channel loaded must send nothing.
        assertEquals(listOf(15, 14, 6).map(::code), sent())
        // The new channel is saved asynchronously, so the test polls the database until it reads
        // 10.
        idleUntil { io { dao.getTVSTBStatusByRemoteId(remote.id) as TVSTBStatus? }?.channel == 10 }

        // With the screen destroyed and rebuilt, the next press can only start from the saved
        // channel.
        controller.pause().stop().destroy()
        open(remote)
        idleUntil { b.btnChDown.performClick(); sent().isNotEmpty() }
        // From 10, channel down gives 9, a single digit, so one digit code comes before key 6.
        assertEquals(listOf(23, 6).map(::code), sent())
    }

    @Test
    fun channelDownStopsAtZeroAndTheTypedChannelIsStored() {
        val remote = open() // a new remote's channel is 0
        val dao = RemoteControlDb.instance.remoteControlStateDao()
        idleUntil { b.btnChDown.performClick(); sent().isNotEmpty() }
        // Channel down at 0 stays at 0 and still sends digit 0 and key 6.
        assertEquals(listOf(14, 6).map(::code), sent())
        // Dialing 1 and 2 sends their codes at once, and cancelling the dialog does not undo the
        // typed channel 12.
        singleClick(dial("1", "2").findViewById(R.id.tv_cancel))
        click(b.btnChUp)
        // Worked example: 14 and 6 come from the first press, 15 and 16 from dialing 12, and
        // channel up from 12 sends 13 as 15 and 17, then key 6.
        assertEquals(listOf(14, 6, 15, 16, 15, 17, 6).map(::code), sent())
        // The stored channel must end at 13, one above the typed value.
        idleUntil { io { dao.getTVSTBStatusByRemoteId(remote.id) as TVSTBStatus? }?.channel == 13 }
    }

    @Test
    fun keysVibrateOnlyWhenTheSettingIsOn() {
        // Sets the private static field vibrationEnable to null by reflection, so the checks below
        // start from that state rather than from a value an earlier test set.
        ControlCenter::class.java.getDeclaredField("vibrationEnable").apply { isAccessible = true }.set(null, null)
        // With the field null the check reports true; once false is saved it reports false.
        assertTrue(ControlCenter.isVibrationEnable())
        SharedPreferencesUtil.System.saveVibration(false)
        assertFalse(ControlCenter.isVibrationEnable())

        // The shadow vibrator is fetched before any press, so its recorded duration covers only
        // this test's presses.
        val vibrator = shadowOf(app.getSystemService(Vibrator::class.java))
        open()
        click(b.btnHome)
        dial("1")
        // The home press and the dialed digit both transmit even with vibration off.
        assertEquals(2, sent().size)
        assertEquals(0, vibrator.milliseconds)
        ControlCenter.setVibrationEnable(true)
        click(b.btnHome)
        // After vibration is enabled, one home press records 30 ms.
        assertEquals(30, vibrator.milliseconds)
    }

    @Test
    fun keyPressesShowAnInterstitialEveryClickRemoteKeyInterval() {
        RemoteApplicationTest.awaitAdInit()
        // The interval is 3 with AdMob enabled; AdManager is then initialised with the platform
        // these parameters give.
        AdParameter.set(AdParameter(clickRemoteKeyInterval = 3, admobEnable = true))
        AdManager.initContext(app, AdParameter.parameters.platform)
        ControlCenter.setVibrationEnable(false)
        open()
        val shown = (1..10).map {
            b.btnHome.performClick()
            // A press counts as showing an ad when it leaves work queued on the main looper; this
            // is read before idle drains the queue.
            val adPending = !shadowOf(Looper.getMainLooper()).isIdle
            idle()
            adPending
        }
        // after the first ad (the count may start anywhere), one every third press
        val at = shown.indices.filter { shown[it] }.drop(1)
        // Worked example: ads at presses 0, 3, 6 and 9 give at = [3, 6, 9] with gaps 3 and 3.
        // Requiring at least two entries means at least one gap is checked.
        assertTrue("$shown", at.size >= 2 && at.zipWithNext { i, j -> j - i }.all { it == 3 })
    }

    @Test
    fun dataUnzipsOnceIntoFilesDir() {
        val appViewModel = AppViewModelStoreOwner.appViewModel
        // Both unpack steps must report success on the first call.
        assertTrue(appViewModel.checkOrUnzipIrBinariesFile() && appViewModel.checkOrUnzipJsonFile())
        val bin = File(app.filesDir, "ir_binaries/tv_21_1.bin")
        val brands = File(app.filesDir, "json_data/brand/2")
        // The unpacked files are compared byte for byte with the copies under src/main/data, a
        // path relative to the directory the tests run in.
        assertArrayEquals(File("src/main/data/ir_binaries/tv_21_1.bin").readBytes(), bin.readBytes())
        assertEquals(File("src/main/data/json_data/brand/2").readText(), brands.readText())
        // Both files are overwritten and the unpack steps run again; the "x" contents survive, so
        // the reads join to "xx" and nothing was unpacked a second time.
        bin.writeText("x")
        brands.writeText("x")
        assertTrue(appViewModel.checkOrUnzipIrBinariesFile() && appViewModel.checkOrUnzipJsonFile())
        assertEquals("xx", bin.readText() + brands.readText())
    }
}
