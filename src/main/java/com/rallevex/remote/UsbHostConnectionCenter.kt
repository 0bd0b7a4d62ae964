/*
 * Tracks one attached USB device as accessory and, on each attach, detach or registration,
 * republishes whether infrared can be sent. autoRegisterReceiver must be called from an activity:
 * it seeds accessory from the devices already attached and keeps the receiver registered until
 * that activity is destroyed. ControlCenter reads accessory to decide whether infrared can be sent
 * and where a USB transfer goes.
 */
package com.rallevex.remote

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.rallevex.remote.control.ControlCenter

/** Follows the USB IR accessory attached to the phone (USB host mode). */
object UsbHostConnectionCenter {

    /** The attached accessory, if any. */
    var accessory: UsbDevice? = null
        private set

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val device = intent.getParcelableExtra<UsbDevice>(UsbManager.EXTRA_DEVICE)
            when (intent.action) {
                UsbManager.ACTION_USB_DEVICE_ATTACHED -> accessory = device
                // Only the held device's detach clears it: unplugging another device leaves
                // accessory as it is, while any attach replaces it.
                UsbManager.ACTION_USB_DEVICE_DETACHED -> if (device == accessory) accessory = null
            }
            publish()
        }
    }

    /** For the activity's lifetime, listens to USB attach/detach and publishes whether IR can be sent. */
    fun autoRegisterReceiver(activity: ComponentActivity) {
        // With no device attached, or no USB service, accessory becomes null.
        val usbManager = activity.getSystemService(Context.USB_SERVICE) as UsbManager?
        accessory = usbManager?.deviceList?.values?.firstOrNull()
        val filter = IntentFilter().apply {
            addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED)
            addAction(UsbManager.ACTION_USB_DEVICE_DETACHED)
        }
        ContextCompat.registerReceiver(activity, receiver, filter, ContextCompat.RECEIVER_EXPORTED)
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) = activity.unregisterReceiver(receiver)
        })
        publish()
    }

    private fun publish() {
        // Collectors of the flow see a new value only when this result changes.
        AppViewModelStoreOwner.appViewModel.usbStateChangedStateFlow.value =
            ControlCenter.hasPhoneIrEmitter() || accessory != null
    }
}
