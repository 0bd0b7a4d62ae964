/*
 * Connects the air conditioner screen to infrared sending. Each action changes
 * AirConditionerSwitch, redraws the binding, copies the new value into acStatus, and then sends a
 * single function code together with the whole status through ControlCenter. The isOn flag blocks
 * every change except the power toggle, which itself needs an IR emitter. initViewState draws the
 * off state to match isOn starting as false.
 */
package com.rallevex.remote.control

import androidx.lifecycle.ViewModel
import com.rallevex.remote.databinding.ActivityAirConditionerBinding
import net.irext.decode.sdk.bean.ACStatus
import net.irext.decode.sdk.utils.Constants

class AirConditionerViewModel : ViewModel() {

    val airConditionerSwitch = AirConditionerSwitch()
    /**
     * Sent with every command; it starts as cool at 26, matching the switch's defaults.
     */
    private val acStatus = ACStatus().apply {
        acMode = Constants.ACMode.MODE_COOL.value
        acTemp = Constants.ACTemperature.TEMP_26.value
    }
    /**
     * Tracked only here and never read back from the device.
     */
    private var isOn = false

    private fun sendCmdCode(acFunction: Constants.ACFunction) {
        ControlCenter.sendCmdCode(acFunction.value, acStatus)
    }

    fun changeType(
        binding: ActivityAirConditionerBinding,
        type: Int = 0
    ) {
        if (!isOn) return

        airConditionerSwitch.type = type
        airConditionerSwitch.update(binding)

        // Any type other than 0 or 1 maps to dehumidify.
        acStatus.acMode = when (type) {
            0 -> Constants.ACMode.MODE_COOL.value
            1 -> Constants.ACMode.MODE_HEAT.value
            else -> Constants.ACMode.MODE_DEHUMIDITY.value
        }

        sendCmdCode(Constants.ACFunction.FUNCTION_CHANGE_MODE)
    }

    fun addTemperature(
        binding: ActivityAirConditionerBinding,
        temperature: Int = 0
    ) {
        if (!isOn) return

        airConditionerSwitch.addTemperature(temperature)
        airConditionerSwitch.update(binding)

        // Stored as an offset from 16: 26 gives 10, and the clamped range gives 0..14.
        acStatus.acTemp = airConditionerSwitch.temperature - 16

        // The sign of the step picks the command, and a step of zero or less sends the down
        // command.
        if (temperature > 0) {
            sendCmdCode(Constants.ACFunction.FUNCTION_TEMPERATURE_UP)
        } else {
            sendCmdCode(Constants.ACFunction.FUNCTION_TEMPERATURE_DOWN)
        }
    }

    fun addWindSpeed(binding: ActivityAirConditionerBinding) {
        if (!isOn) return

        airConditionerSwitch.addWindSpeed()
        airConditionerSwitch.update(binding)

        acStatus.acWindSpeed = airConditionerSwitch.windSpeed

        sendCmdCode(Constants.ACFunction.FUNCTION_SWITCH_WIND_SPEED)
    }

    fun addWindDirection(binding: ActivityAirConditionerBinding) {
        if (!isOn) return

        airConditionerSwitch.addWindDirection()
        airConditionerSwitch.update(binding)

        acStatus.acWindDir = airConditionerSwitch.windDirection

        sendCmdCode(Constants.ACFunction.FUNCTION_SWITCH_SWING)
    }

    fun switchAirConditioner(binding: ActivityAirConditionerBinding) {
        // Without an emitter, nothing toggles and no command is sent.
        if (!ControlCenter.hasIrEmitter()) return

        isOn = !isOn

        if (isOn) {
            acStatus.acPower = Constants.ACPower.POWER_ON.value
            airConditionerSwitch.turnOn(binding)
        } else {
            acStatus.acPower = Constants.ACPower.POWER_OFF.value
            airConditionerSwitch.turnOff(binding)
        }

        // Sent in both directions, after acPower has been set to the new state.
        sendCmdCode(Constants.ACFunction.FUNCTION_SWITCH_POWER)
    }

    fun initViewState(binding: ActivityAirConditionerBinding) {
        airConditionerSwitch.turnOff(binding)
    }
}
