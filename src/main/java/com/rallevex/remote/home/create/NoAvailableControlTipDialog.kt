/*
 * Shows a non-cancelable tip whose finish button dismisses it and then runs the optional action;
 * an analytics event fires each time its view is created.
 */
package com.rallevex.remote.home.create

import android.os.Bundle
import android.view.View
import cc.taylorzhang.singleclick.onSingleClick
import com.rallevex.remote.MobClickConfig
import com.rallevex.remote.R
import com.rallevex.remote.databinding.DialogNoAvailableControlTipBinding
import com.rallevex.remote.utils.dp2px
import com.rallevex.remote.utils.viewBindingFragment
import pritaro.basic.BaseDialogFragment

class NoAvailableControlTipDialog : BaseDialogFragment(R.layout.dialog_no_available_control_tip) {

    private val binding by viewBindingFragment(DialogNoAvailableControlTipBinding::bind)
    /**
     * The caller sets this before showing the dialog; if it is left null, tapping finish only
     * dismisses.
     */
    var action: (() -> Unit)? = null
    override fun getCancelable(): Boolean {
        return false
    }

    override fun getWindowWidth(screenWidth: Int): Int {
        // Leaves 32dp on each side: if 32dp is 96 px, a 1080 px screen gives a width of 888.
        return screenWidth - 2 * 32f.dp2px()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvFinish.onSingleClick {
            dismiss()
            action?.invoke()
        }
        MobClickConfig.onEvent("Not_supported", "不支持弹窗")
    }
}
