/*
 * Keeps two app-wide switches, vibration and recommend, in the private "system" preferences file.
 * Both read true until saved otherwise, and saves use apply, which writes to disk in the
 * background.
 */
package com.rallevex.remote.utils

import android.content.Context
import pritaro.basic.util.AppContext

object SharedPreferencesUtil {

    /** The app's own settings. */
    object System {
        private const val VIBRATION = "vibration"
        private const val RECOMMEND = "recommend"

        private val sp get() = AppContext.get().getSharedPreferences("system", Context.MODE_PRIVATE)

        fun isVibration(): Boolean = sp.getBoolean(VIBRATION, true)

        fun saveVibration(enable: Boolean) = sp.edit().putBoolean(VIBRATION, enable).apply()

        fun isRecommend(): Boolean = sp.getBoolean(RECOMMEND, true)

        fun saveRecommendState(enable: Boolean) = sp.edit().putBoolean(RECOMMEND, enable).apply()
    }
}
