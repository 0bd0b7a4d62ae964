/*
 * Sends an analytics event with a label through MobclickAgent, using the application from
 * AppContext.
 */
package com.rallevex.remote

import com.umeng.analytics.MobclickAgent
import pritaro.basic.util.AppContext

object MobClickConfig {
    const val UMENG_APP_KEY = "UMENG_APP_KEY"

    /**
     * 统计事件上报
     */
    fun onEvent(event: String, label: String) {
        MobclickAgent.onEvent(AppContext.get(), event, label)
    }
}
