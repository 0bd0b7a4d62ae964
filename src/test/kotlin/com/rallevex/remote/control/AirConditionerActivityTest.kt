/*
 * Drives AirConditionerActivity for a saved ac_1_1 remote, with RecordingIrEmitter as the phone's
 * IR emitter, and reads the IR frames it sends. The tests check the system bar colours and that
 * only power works while the unit is off. They check how mode, temperature and the two wind
 * settings cycle and what each press sends. They also check that, without an emitter, power opens
 * NoIrDeviceDialog until a USB device is attached. frame holds the first five bytes of the last
 * frame, and isOn treats the visible wind speed row as the on state.
 */
package com.rallevex.remote.control

import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbManager
import android.view.View
import androidx.core.view.WindowCompat
import androidx.core.view.isVisible
import com.rallevex.remote.R
import com.rallevex.remote.RecordingIrEmitter
import com.rallevex.remote.databinding.ActivityAirConditionerBinding
import com.rallevex.remote.databinding.LayoutAirConditionerInfoItemBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingIrEmitter::class])
class AirConditionerActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var activity: AirConditionerActivity
    private lateinit var b: ActivityAirConditionerBinding

    private fun open(emitter: Boolean = true) {
        // The recorded list is cleared even when no emitter is installed, so patterns from an
        // earlier test never show up. Without install no IR service is registered, and the
        // activity sees no emitter.
        RecordingIrEmitter.transmitted.clear()
        if (emitter) RecordingIrEmitter.install()
        saveRemote(1, "ac_1_1")
        activity = Robolectric.buildActivity(AirConditionerActivity::class.java).setup().get()
        b = activity.binding
        idle()
    }

    /** The last frame less its checksum: address, key command, power | mode code << 4, temperature code, wind. */
    private fun frame() = bytes(sent().last()).take(5)

    /**
     * createdFromResId names the drawable resource the background was loaded from; while the unit
     * is off the background is a plain ColorDrawable instead.
     */
    private fun background() = shadowOf(b.airConditioner.ivBg.drawable).createdFromResId

    private fun label(item: LayoutAirConditionerInfoItemBinding) = item.tvTypeDetail.text.toString()

    private fun isOn() = b.airConditioner.windSpeed.root.isVisible

    @Test
    fun systemBarValuesReachTheWindow() {
        open()
        // The activity sets a transparent status bar, a white navigation bar and dark status bar
        // icons.
        assertEquals(Color.TRANSPARENT to Color.WHITE, activity.window.statusBarColor to activity.window.navigationBarColor)
        assertTrue(WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars)
    }

    @Test
    fun onlyPowerWorksWhileOffAndPowerSendsTheState() {
        open()
        // Every key except power is pressed while the unit is off. None of them may send a frame
        // or change the background.
        with(b) { listOf(cold.ic, heat.ic, dehumidify.ic, ivIncrease, ivDecrease, ivWindSpeed, ivWindDirection) }.forEach(::click)
        assertTrue(sent().isEmpty())
        assertTrue(b.airConditioner.ivBg.drawable is ColorDrawable)

        // First power on. 0x11 is the power bit with cool's code 1 in the high nibble. 0x1a is 26
        // °C counted from 16 °C at 0x10, and the last 0 is automatic wind, matching the labels
        // checked next.
        click(b.ivPower)
        assertTrue(isOn())
        // ac_1_1: address 0x13, power key 0x20, cool code 0x01, 16 °C code 0x10
        assertEquals(listOf(0x13, 0x20, 0x11, 0x1a, 0), frame())
        assertEquals(R.drawable.img_ac_bg_cold, background())
        assertEquals("26", b.airConditioner.tvTemperature.text.toString())
        val auto = activity.getString(R.string.auto)
        assertEquals(listOf(auto, auto), listOf(label(b.airConditioner.windSpeed), label(b.airConditioner.windDirection)))

        // Power off keeps mode and temperature in the frame and only clears the power bit, giving
        // 0x10.
        click(b.ivPower)
        assertFalse(isOn())
        assertEquals(listOf(0x13, 0x20, 0x10, 0x1a, 0), frame())
    }

    @Test
    fun modeTemperatureAndWindCycleAndSend() {
        open()
        click(b.ivPower)
        // Each mode key sends key byte 0x31 and puts its code in the high nibble: heat 4,
        // dehumidify 2, cool 1. Each also swaps the background.
        val modes = listOf(b.heat, b.dehumidify, b.cold).map { click(it.ic); background() to frame() }
        assertEquals(
            listOf(
                R.drawable.img_ac_bg_heat to listOf(0x13, 0x31, 0x41, 0x1a, 0),
                R.drawable.img_ac_bg_dehumidify to listOf(0x13, 0x31, 0x21, 0x1a, 0),
                R.drawable.img_ac_bg_cold to listOf(0x13, 0x31, 0x11, 0x1a, 0)
            ), modes
        )

        // Five presses of + from 26 reach 30 (0x1e). Fifteen presses of − would reach 15, but the
        // display and the frame stop at 16 (0x10). The key byte is 0x42 for + and 0x53 for −.
        repeat(5) { click(b.ivIncrease) }
        assertEquals("30" to listOf(0x13, 0x42, 0x11, 0x1e, 0), b.airConditioner.tvTemperature.text.toString() to frame())
        repeat(15) { click(b.ivDecrease) }
        assertEquals("16" to listOf(0x13, 0x53, 0x11, 0x10, 0), b.airConditioner.tvTemperature.text.toString() to frame())

        // Wind speed cycles low 1, medium 2, high 3 and back to auto 0; direction cycles vertical
        // 4, horizontal 8, auto 0. Both share the fifth byte, and speed is back at 0 before the
        // direction presses start.
        val speeds = (1..4).map { click(b.ivWindSpeed); label(b.airConditioner.windSpeed) to frame()[4] }
        assertEquals(listOf(R.string.low to 1, R.string.medium to 2, R.string.height to 3, R.string.auto to 0)
            .map { (label, wind) -> activity.getString(label) to wind }, speeds)
        val directions = (1..3).map { click(b.ivWindDirection); label(b.airConditioner.windDirection) to frame()[4] }
        assertEquals(listOf(R.string.direction_vertical to 4, R.string.direction_horizontal to 8, R.string.auto to 0)
            .map { (label, wind) -> activity.getString(label) to wind }, directions)
        // sent()[size - 4] is the last speed frame, since three direction frames followed it. The
        // key byte is 0x64 for wind speed and 0x75 for direction.
        assertEquals(listOf(0x64, 0x75), listOf(sent()[sent().size - 4], sent().last()).map { bytes(it)[1] })
    }

    @Test
    fun withoutEmitterPowerShowsTheDialogUntilAnAccessoryIsAttached() {
        // Without an emitter the tip bar is shown, and power opens NoIrDeviceDialog instead of
        // turning the unit on.
        open(emitter = false)
        assertEquals(View.VISIBLE, b.notSupportTipBar.root.visibility)
        click(b.ivPower)
        assertFalse(isOn())
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is NoIrDeviceDialog })

        // A connected UsbDevice with a name and no interfaces is registered with the USB service
        // and announced by the attach broadcast.
        val device = Shadow.newInstanceOf(UsbDevice::class.java)
        ReflectionHelpers.setField(device, "mName", "/dev/bus/usb/001/002")
        ReflectionHelpers.setField(device, "mInterfaces", arrayOf<UsbInterface>())
        shadowOf(app.getSystemService(UsbManager::class.java)).addOrUpdateUsbDevice(device, true)
        app.sendBroadcast(Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, device))
        idle()
        // After the attach the tip bar hides and power works, and no second dialog has been
        // opened.
        assertEquals(View.GONE, b.notSupportTipBar.root.visibility)
        click(b.ivPower)
        assertTrue(isOn())
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is NoIrDeviceDialog })
    }
}
