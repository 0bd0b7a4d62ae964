/*
 * A bottom-anchored, full-width confirmation dialog that cannot be cancelled. Confirm closes it
 * and then runs the caller's action. onBinding lets the caller adjust the views after the buttons
 * are wired.
 */
package com.rallevex.remote.home

import android.os.Bundle
import android.view.Gravity
import android.view.View
import cc.taylorzhang.singleclick.onSingleClick
import com.rallevex.remote.R
import com.rallevex.remote.databinding.DialogDeleteTipBinding
import com.rallevex.remote.utils.viewBindingFragment
import pritaro.basic.BaseDialogFragment

class DeleteTipDialog: BaseDialogFragment(R.layout.dialog_delete_tip) {

    private val binding by viewBindingFragment(DialogDeleteTipBinding::bind)

    override fun getWindowWidth(screenWidth: Int): Int {
        // Gravity is set here as a side effect of the width query. The returned width fills the
        // whole screen.
        requireDialog().window?.setGravity(Gravity.BOTTOM)
        return screenWidth
    }

    override fun getCancelable(): Boolean = false

    /**
     * Both callbacks are plain fields and must be set before the view is created.
     */
    var action: (() -> Unit)? = null
    var onBinding: ((DialogDeleteTipBinding) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            btnCancel.onSingleClick {
                dismiss()
            }

            btnConfirm.onSingleClick {
                // The dialog closes before the action runs.
                dismiss()
                action?.invoke()
            }

            onBinding?.invoke(this)
        }
    }
}
