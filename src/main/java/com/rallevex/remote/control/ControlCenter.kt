/*
 * Holds the current category, brand, operator and remote control, and opens that remote's code
 * file in IRDecode. It turns key presses into infrared patterns, sent through the phone's emitter
 * or, without one, a USB accessory. loadRemoteControl needs currentRemoteControl set and the
 * ir_binaries folder present in filesDir, and it must run before sendCmdCode, which decodes
 * against whatever file is open. Each send vibrates when enabled and, unless isAdLoadEnable is
 * false, passes the current activity to AdManager.showInterstitial.
 */
package com.rallevex.remote.control

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.hardware.ConsumerIrManager
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbManager
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.fragment.app.FragmentActivity
import com.rallevex.ad.AdManager
import com.rallevex.remote.UsbHostConnectionCenter
import com.rallevex.remote.ad.AdParameter
import com.rallevex.remote.entity.Brand
import com.rallevex.remote.entity.Category
import com.rallevex.remote.entity.RemoteControl
import com.rallevex.remote.entity.StbOperator
import com.rallevex.remote.utils.SharedPreferencesUtil
import net.irext.decode.sdk.IRDecode
import net.irext.decode.sdk.bean.ACStatus
import pritaro.basic.util.ActivityStackManager
import pritaro.basic.util.AppContext
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** The remote being added or used, and the sending of its keys as infrared. */
object ControlCenter {
    /**
     * Carrier frequency in hertz for transmit, also sent as the first int of each USB packet.
     */
    private const val FREQUENCY = 38000

    var currentCategory: Category? = null
    var currentBrand: Brand? = null
    var currentStbOperator: StbOperator? = null
    var currentRemoteControl: RemoteControl? = null

    /**
     * In-memory override set by setVibrationEnable; while it is null, each check reads the stored
     * preference.
     */
    private var vibrationEnable: Boolean? = null

    private val irManager get() = AppContext.get().getSystemService(Context.CONSUMER_IR_SERVICE) as ConsumerIrManager?

    fun hasPhoneIrEmitter() = irManager?.hasIrEmitter() == true

    /** Whether IR can be sent; if not, tells the user so. */
    fun hasIrEmitter(): Boolean {
        if (hasPhoneIrEmitter() || UsbHostConnectionCenter.accessory != null) return true
        (ActivityStackManager.getInstance().getCurrentActivity() as? FragmentActivity)?.let {
            // Shown only when the top activity is a FragmentActivity; otherwise false comes back
            // with no message.
            NoIrDeviceDialog().show(it.supportFragmentManager, "NoIrDeviceDialog")
        }
        return false
    }

    fun isVibrationEnable(): Boolean = vibrationEnable ?: SharedPreferencesUtil.System.isVibration()

    fun setVibrationEnable(enable: Boolean) {
        vibrationEnable = enable
    }

    fun vibrate() {
        if (!isVibrationEnable()) return
        // A 30 ms pulse at default amplitude; skipped when vibration is disabled or there is no
        // vibrator service.
        val vibrator = AppContext.get().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator? ?: return
        vibrator.vibrate(VibrationEffect.createOneShot(30, VibrationEffect.DEFAULT_AMPLITUDE))
    }

    /** Opens the current remote's code file. */
    fun loadRemoteControl() {
        val remoteControl = currentRemoteControl ?: return
        val file = File(AppContext.get().filesDir, "ir_binaries/${remoteControl.remoteMap}.bin")
        // Any previously open binary is closed first; a remoteMap of abc opens
        // filesDir/ir_binaries/abc.bin.
        IRDecode.getInstance().closeBinary()
        IRDecode.getInstance().openFile(remoteControl.categoryId, remoteControl.subCategory, file.absolutePath)
    }

    fun sendCmdCode(key: Int, acStatus: ACStatus = ACStatus(), isAdLoadEnable: Boolean = true) {
        vibrate()
        val pattern = IRDecode.getInstance().decodeBinary(key, acStatus, 0)
        // An empty pattern sends nothing, yet the vibration above and the ad step below still run.
        if (pattern.isNotEmpty()) {
            // Without a phone emitter the USB path runs, and it returns silently when no accessory
            // is held.
            if (hasPhoneIrEmitter()) irManager?.transmit(FREQUENCY, pattern) else transmitByUsb(pattern)
        }
        val activity = ActivityStackManager.getInstance().getCurrentActivity()
        if (isAdLoadEnable && activity != null) {
            AdManager.showInterstitial(activity, "clickRemoteKeyInterval", AdParameter.parameters.clickRemoteKeyInterval)
        }
    }

    /** One bulk transfer of the frequency and the pattern, little-endian ints, to the accessory's first bulk OUT endpoint. */
    private fun transmitByUsb(pattern: IntArray) {
        val device = UsbHostConnectionCenter.accessory ?: return
        val usbManager = AppContext.get().getSystemService(Context.USB_SERVICE) as UsbManager
        // Without permission it only requests it, through a broadcast limited to this package, and
        // this key press is not sent.
        if (!usbManager.hasPermission(device)) {
            val intent = Intent("${AppContext.get().packageName}.USB_PERMISSION").setPackage(AppContext.get().packageName)
            usbManager.requestPermission(device, PendingIntent.getBroadcast(AppContext.get(), 0, intent, PendingIntent.FLAG_IMMUTABLE))
            return
        }
        // Takes the first interface with a bulk OUT endpoint; if there is none, the press is
        // dropped.
        val usbInterface = (0 until device.interfaceCount).map { device.getInterface(it) }.firstOrNull { i ->
            (0 until i.endpointCount).any { isBulkOut(i.getEndpoint(it)) }
        } ?: return
        val endpoint = (0 until usbInterface.endpointCount).map { usbInterface.getEndpoint(it) }.first { isBulkOut(it) }
        // For a 3-value pattern this is 16 bytes: 38000 and then the three values, four bytes
        // each, least significant byte first.
        val data = ByteBuffer.allocate(4 * (pattern.size + 1)).order(ByteOrder.LITTLE_ENDIAN)
            .putInt(FREQUENCY).apply { pattern.forEach { putInt(it) } }.array()
        val connection = usbManager.openDevice(device) ?: return
        connection.claimInterface(usbInterface, true)
        connection.bulkTransfer(endpoint, data, data.size, 1000)
        // Closed after every send, so each press opens and claims the device again.
        connection.close()
    }

    private fun isBulkOut(endpoint: android.hardware.usb.UsbEndpoint) =
        endpoint.type == UsbConstants.USB_ENDPOINT_XFER_BULK && endpoint.direction == UsbConstants.USB_DIR_OUT
}
