/*
 * Reads the device's primary locale from a Context's resource configuration to give country and
 * language codes, using the locale list on API 24 and above and the single legacy locale below
 * that. isCN builds on getCountryCode, and getActivityFrom maps a lifecycle owner to its host
 * Activity, or null for any other owner type.
 */
package com.rallevex.ad.impl.utils

import android.app.Activity
import android.content.Context
import android.os.Build
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import java.util.Locale

class Utils {

    companion object {

        /**
         * 获取国家代码，例如: CN
         */
        fun getCountryCode(context: Context): String =
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                context.resources.configuration.locales[0].country
            else
                context.resources.configuration.locale.country).uppercase(Locale.getDefault())

        /**
         * 获取语言代码，例如:  zh-Hant 、 en
         */
        fun getLanguageCode(mContext: Context): String {
            val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                mContext.resources.configuration.locales[0]
            else
                mContext.resources.configuration.locale

            // Chinese is split into script variants, for example zh with script Hant gives
            // "zh-Hant", zh_TW without a script gives "zh-Hant" and zh_CN gives "zh-Hans"; any
            // other language returns its bare lowercased code, such as "en".
            return when {
                // 中文有特殊处理
                locale.language.lowercase(Locale.getDefault()) == "zh" -> {
                    // 有 script 时拼接语言与 script
                    if (!TextUtils.isEmpty(locale.script)) {
                        // The script is appended in the case Locale reports it, so it is not
                        // lowercased like the language part.
                        locale.language.lowercase(Locale.getDefault()) + '-' + locale.script
                    } else {
                        // 繁体地区
                        val mCountrys = arrayOf("mo", "hk", "tw")

                        // The country is lowercased first so that it matches the lowercase entries
                        // in mCountrys.
                        if (locale.country.lowercase(Locale.getDefault()) in mCountrys) {
                            "zh-Hant"
                        } else {
                            "zh-Hans"
                        }
                    }
                }

                else -> {
                    locale.language.lowercase(Locale.getDefault())
                }
            }
        }

        /**
         * 是否中国区
         */
        fun isCN(context: Context) = (getCountryCode(context = context).uppercase(Locale.getDefault()) == "CN")

        /**
         * 从 LifecycleOwner（Activity 或 Fragment）取得所在的 Activity
         */
        fun getActivityFrom(owner: LifecycleOwner): Activity? = when (owner) {
            is Activity -> owner
            is Fragment -> owner.activity
            else -> null
        }
    }
}
