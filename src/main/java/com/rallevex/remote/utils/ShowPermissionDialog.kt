/*
 * Shows a dialog that cannot be cancelled, asking the user to grant the floating-window permission
 * needed for the floating ball. onCreateView inflates the binding. onViewCreated then sets the
 * texts, wires both buttons and finally runs the optional block. The block must therefore be
 * assigned before the view is created.
 */
package com.rallevex.remote.utils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cc.taylorzhang.singleclick.onSingleClick
import com.rallevex.remote.databinding.DialogShowPermissionBinding
import pritaro.basic.BaseDialogFragment
import pritaro.basic.util.DrawableUtil

class ShowPermissionDialog : BaseDialogFragment() {
    private lateinit var binding: DialogShowPermissionBinding

    override fun getWindowWidth(screenWidth: Int): Int {
        // The width leaves 40dp on each side. For example, a 1080px screen at density 3 gives 1080
        // - 120*2 = 840px.
        return screenWidth - DrawableUtil.dp2px(requireContext(), 40f) * 2
    }


    override fun getCancelable(): Boolean {
        return false
    }

    var block: ((DialogShowPermissionBinding) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogShowPermissionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            tvContent.text = "开启悬浮球需要浮窗权限，请前往开启"
            tvCancel.text = "已开启"
            tvFinish.text = "去开启"
            tvFinish.onSingleClick {
                startAppSettings()
                dismiss()
            }
            tvCancel.onSingleClick {
                dismiss()
            }
            // This runs after the default texts and listeners are set, so the caller can override
            // any of them.
            block?.invoke(this)
        }
    }


}
