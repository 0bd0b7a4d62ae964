/*
 * Holds the air conditioner's mode, fan speed, swing setting and temperature, and draws them onto
 * the activity binding. turnOff draws a powered-off look from fixed colours and hides the two
 * detail rows. turnOn, also reached through update, draws the background for the current mode, the
 * temperature and the detail labels, and tints the selected mode's icon. The add methods only
 * change fields, so callers must call update afterwards to refresh the screen.
 */
package com.rallevex.remote.control

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.core.view.isVisible
import com.rallevex.remote.R
import com.rallevex.remote.databinding.ActivityAirConditionerBinding
import com.rallevex.remote.utils.getAppCompatColor
import com.rallevex.remote.utils.getAppCompatDrawable
import com.rallevex.remote.utils.getString

/**
 * type is read as 0 cold, 1 heat, 2 dehumidify; the add methods keep windSpeed in 0..3,
 * windDirection in 0..2 and temperature in 16..30, but the constructor does not check any of
 * these.
 */
data class AirConditionerSwitch(
    var type: Int = 0,
    var windSpeed: Int = 0,
    var windDirection: Int = 0,
    var temperature: Int = 26
) {
    /**
     * Changes no fields, so turning back on restores the previous mode, speeds and temperature;
     * tvTemperature is left as it was.
     */
    fun turnOff(binding: ActivityAirConditionerBinding) {
        binding.airConditioner.apply {
            ivBg.setImageDrawable(ColorDrawable(getAppCompatColor(R.color.bg_air_conditioner_no_turn_off)))

            windSpeed.root.isVisible = false
            windDirection.root.isVisible = false
        }

        // One black tint for all three mode buttons, so no mode looks selected while off.
        val colorStateList = ColorStateList.valueOf(Color.BLACK)

        binding.cold.apply {
            tvLabel.text = getString(R.string.cold)
            ic.apply {
                icon = getAppCompatDrawable(R.drawable.ic_cold)
                iconTint = colorStateList
            }
        }

        binding.heat.apply {
            tvLabel.text = getString(R.string.heat)
            ic.apply {
                icon = getAppCompatDrawable(R.drawable.ic_heat)
                iconTint = colorStateList
            }
        }

        binding.dehumidify.apply {
            tvLabel.text = getString(R.string.dehumidify)
            ic.apply {
                icon = getAppCompatDrawable(R.drawable.ic_dehumidify)
                iconTint = colorStateList
            }
        }
    }

    /**
     * Sets every widget that turnOff changes, so it redraws completely from either state.
     */
    fun turnOn(binding: ActivityAirConditionerBinding) {
        binding.airConditioner.apply {
            val acBgRes = when (type) {
                0 -> R.drawable.img_ac_bg_cold
                1 -> R.drawable.img_ac_bg_heat
                2 -> R.drawable.img_ac_bg_dehumidify
                else -> 0
            }

            ivBg.setImageResource(acBgRes)
            tvTemperature.text = temperature.toString()

            windSpeed.apply {
                ic.setImageResource(R.drawable.ic_wind_speed)
                tvType.text = getString(R.string.wind_speed)
                tvTypeDetail.text = windSpeedLabel()

                root.isVisible = true
            }

            windDirection.apply {
                ic.setImageResource(R.drawable.ic_wind_direction)
                tvType.text = getString(R.string.wind_direction)
                tvTypeDetail.text = windDirectionLabel()

                root.isVisible = true
            }
        }

        binding.cold.apply {
            tvLabel.text = getString(R.string.cold)
            ic.apply {
                icon = getAppCompatDrawable(R.drawable.ic_cold)
                // Each button passes its own mode index, so only the button matching type gets the
                // main colour.
                iconTint = getIcColorTint(0)
            }
        }

        binding.heat.apply {
            tvLabel.text = getString(R.string.heat)
            ic.apply {
                icon = getAppCompatDrawable(R.drawable.ic_heat)
                iconTint = getIcColorTint(1)
            }
        }

        binding.dehumidify.apply {
            tvLabel.text = getString(R.string.dehumidify)
            ic.apply {
                icon = getAppCompatDrawable(R.drawable.ic_dehumidify)
                iconTint = getIcColorTint(2)
            }
        }
    }

    /**
     * For example, with type 1 the heat button gets the main colour and the cold and dehumidify
     * buttons get black.
     */
    private fun getIcColorTint(value: Int): ColorStateList {
        val mainColorStateList = ColorStateList.valueOf(getAppCompatColor(R.color.main))
        val blackColorStateList = ColorStateList.valueOf(Color.BLACK)

        return if (type == value) mainColorStateList else blackColorStateList
    }

    /**
     * Only redraws the on state and does not check power, so callers must guard it themselves.
     */
    fun update(binding: ActivityAirConditionerBinding) {
        turnOn(binding)
    }

    /**
     * 0 and any value outside 1..3 show the auto label.
     */
    private fun windSpeedLabel() = when (windSpeed) {
        1 -> getString(R.string.low)
        2 -> getString(R.string.medium)
        3 -> getString(R.string.height)
        else -> getString(R.string.auto)
    }

    /**
     * 0 and any value outside 1..2 show the auto label.
     */
    private fun windDirectionLabel() = when (windDirection) {
        1 -> getString(R.string.direction_vertical)
        2 -> getString(R.string.direction_horizontal)
        else -> getString(R.string.auto)
    }

    /**
     * Adds a signed step and then clamps it, so 29 + 2 = 31 becomes 30 and 17 − 3 = 14 becomes 16.
     */
    fun addTemperature(value: Int) {
        temperature += value
        if (temperature > 30) temperature = 30
        if (temperature < 16) temperature = 16
    }

    /**
     * Cycles 0→1→2→3→0.
     */
    fun addWindSpeed() {
        windSpeed++
        if (windSpeed > 3) windSpeed = 0
    }

    /**
     * Cycles 0→1→2→0.
     */
    fun addWindDirection() {
        windDirection++
        if (windDirection > 2) windDirection = 0
    }
}
