/*
 * Shows the dialog_no_ir_device layout as a dialog that cannot be cancelled and is as wide as the
 * screen minus 32dp on each side. Its single button closes it and then runs onAction, and each
 * time its view is created it logs an analytics event.
 */
package com.rallevex.remote.control

import android.os.Bundle
import android.view.View
import cc.taylorzhang.singleclick.onSingleClick
import com.rallevex.remote.MobClickConfig
import com.rallevex.remote.R
import com.rallevex.remote.databinding.DialogNoIrDeviceBinding
import com.rallevex.remote.utils.dp2px
import com.rallevex.remote.utils.viewBindingFragment
import pritaro.basic.BaseDialogFragment

class NoIrDeviceDialog : BaseDialogFragment(R.layout.dialog_no_ir_device) {

    private val binding by viewBindingFragment(DialogNoIrDeviceBinding::bind)

    var onAction: (() -> Unit)? = null

    override fun getWindowWidth(screenWidth: Int): Int {
        // For example, at 3 pixels per dp a 1080px screen gives 1080 − 96 × 2 = 888px.
        return screenWidth - dp2px(32f) * 2
    }

    override fun getCancelable() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btn.onSingleClick {
            // Closes first; when onAction is null, the button only closes the dialog.
            dismiss()

            onAction?.invoke()
        }

        // Logged on every view creation, including when the view is created again.
        MobClickConfig.onEvent("No_accessory", "无配件弹窗")
    }
}
