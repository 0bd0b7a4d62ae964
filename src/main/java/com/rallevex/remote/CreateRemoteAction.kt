/*
 * Routes a tap on a category. Air conditioners and TVs open the control-creation screen, and
 * set-top boxes open their own creation screen; each logs a front-page event first. Any other
 * category only shows a short toast.
 */
package com.rallevex.remote

import android.content.Intent
import com.blankj.utilcode.util.ToastUtils
import com.rallevex.remote.entity.Category
import com.rallevex.remote.home.create.ControlCreateActivity
import com.rallevex.remote.home.create.STBCreateActivity
import net.irext.decode.sdk.utils.Constants

class CreateRemoteAction(
    private val item: Category, private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        if (item.id == Constants.CategoryID.AIR_CONDITIONER.value || item.id == Constants.CategoryID.TV.value) {
            // Air conditioner and TV share one screen; only the logged event label differs.
            if (item.id == Constants.CategoryID.TV.value)
            MobClickConfig.onEvent("frontpage", "电视")
            else MobClickConfig.onEvent("frontpage", "空调")
            activity.startActivity(
                Intent(
                    activity.baseContext,
                    ControlCreateActivity::class.java
                )
            )
        } else if (item.id == Constants.CategoryID.STB.value) {
            MobClickConfig.onEvent("frontpage", "机顶盒")
            activity.startActivity(
                Intent(
                    activity.baseContext,
                    STBCreateActivity::class.java
                )
            )
        }
        else ToastUtils.showShort("开发中。。。")
    }

}
