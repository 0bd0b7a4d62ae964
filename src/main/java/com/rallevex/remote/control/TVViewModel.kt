/*
 * Turns remote-screen button presses into IR command codes through ControlCenter and tracks the
 * current remote's channel in a TVSTBStatus row. initState has to run first, because it loads or
 * creates that row on the IO dispatcher. Until then tvStbStatus is null, and chUp, chDown and
 * onChannelTyped do nothing. Channel changes are saved through the DAO on the IO dispatcher.
 */
package com.rallevex.remote.control

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rallevex.remote.db.RemoteControlDb
import com.rallevex.remote.db.RemoteControlStateDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.irext.decode.sdk.utils.Constants

class TVViewModel : ViewModel() {
    private val dao: RemoteControlStateDao by lazy { RemoteControlDb.instance.remoteControlStateDao() }

    private fun sendCmdCode(tvFunction: Constants.TVFunction) {
        ControlCenter.sendCmdCode(tvFunction.value)
    }

    private var isOn = false
    fun powerSwitch() {
        // Without an IR emitter, nothing is sent and isOn stays unchanged.
        if (!ControlCenter.hasIrEmitter()) return
        isOn = !isOn
        sendCmdCode(Constants.TVFunction.FUNCTION_SWITCH_POWER)
    }

    fun home() {
        sendCmdCode(Constants.TVFunction.FUNCTION_HOME)
    }

    fun back() {
        sendCmdCode(Constants.TVFunction.FUNCTION_KEY_BACK)
    }

    fun menu() {
        sendCmdCode(Constants.TVFunction.FUNCTION_MENU)
    }

    fun reload() {
        sendCmdCode(Constants.TVFunction.FUNCTION_SIGN_SOURCE)
    }

    fun left() {
        sendCmdCode(Constants.TVFunction.FUNCTION_KEY_LEFT)
    }

    fun top() {
        sendCmdCode(Constants.TVFunction.FUNCTION_KEY_UP)
    }

    fun right() {
        sendCmdCode(Constants.TVFunction.FUNCTION_KEY_RIGHT)
    }

    fun down() {
        sendCmdCode(Constants.TVFunction.FUNCTION_KEY_DOWN)
    }

    fun ok() {
        sendCmdCode(Constants.TVFunction.FUNCTION_KEY_OK)
        // Every OK press saves the current status row, and the channel stepping in chUp and chDown
        // depends on this.
        viewModelScope.launch(Dispatchers.IO) {
            tvStbStatus?.let(dao::update)
        }
    }

    fun addVolume() {
        sendCmdCode(Constants.TVFunction.FUNCTION_VOLUME_UP)
    }

    fun subVolume() {
        sendCmdCode(Constants.TVFunction.FUNCTION_VOLUME_DOWN)
    }

    /**
     * Raises the channel, sends each digit without ad loading, then sends OK and saves. For
     * example, 9 becomes 10, which sends codes 15 and 14.
     */
    fun chUp() {
        tvStbStatus?.run {
            channel++
            channel.toString().forEach {
                it.digitToIntOrNull()?.let { digit -> onNumKeyClick(digit, false) }
            }
            ok()
        }
    }

    fun chDown() {
        tvStbStatus?.run {
            // The channel stops at 0, so at 0 the key resends digit 0, which is code 14.
            if (channel > 0) channel--
            channel.toString().forEach {
                it.digitToIntOrNull()?.let { digit -> onNumKeyClick(digit, false) }
            }
            ok()
        }
    }

    fun toggleVolume() {
        sendCmdCode(Constants.TVFunction.FUNCTION_CHANGE_MUTE)
    }

    private var tvStbStatus: TVSTBStatus? = null

    /** Keeps the channel typed on the keyboard, which channel up and down step from. */
    fun onChannelTyped(channel: String) {
        tvStbStatus?.run {
            // Non-numeric or empty input keeps the stored channel and skips the save, while "07"
            // is stored as 7.
            this.channel = channel.toIntOrNull() ?: return
            viewModelScope.launch(Dispatchers.IO) { dao.update(this@run) }
        }
    }

    /**
     * Taps on the keypad load ads by default, but channel stepping passes false.
     */
    fun onNumKeyClick(key: Int, isAdLoadEnable: Boolean = true) {
        // number keys are offset by 14 in the key table
        ControlCenter.sendCmdCode(key + 14, isAdLoadEnable = isAdLoadEnable)
    }

    fun initState() {
        viewModelScope.launch(Dispatchers.IO) {
            // When there is no current remote, nothing is loaded.
            ControlCenter.currentRemoteControl?.let {
                val remoteId = it.id
                getAndInitStatus(remoteId)
                if (tvStbStatus == null) {
                    // A default row with channel 0 is kept in memory. After a successful insert it
                    // is read back so that it carries the generated id.
                    val temp = TVSTBStatus(remoteId = remoteId)
                    tvStbStatus = temp
                    if (dao.insert(temp) != -1L) {
                        getAndInitStatus(remoteId)
                    }
                }
            }
        }
    }

    /**
     * If no row is found, tvStbStatus is left as it was.
     */
    private fun getAndInitStatus(remoteId: Long) {
        dao.getTVSTBStatusByRemoteId(remoteId)?.let {
            tvStbStatus = it
        }
    }
}
