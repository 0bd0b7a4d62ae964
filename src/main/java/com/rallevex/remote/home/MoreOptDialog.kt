/*
 * Full-width dialog anchored to the bottom of the screen whose option buttons are wired by the
 * caller through block; only the close icon is handled here.
 */
package com.rallevex.remote.home

import android.os.Bundle
import android.view.Gravity
import android.view.View
import cc.taylorzhang.singleclick.onSingleClick
import com.rallevex.remote.R
import com.rallevex.remote.databinding.DialogMoreOptBinding
import com.rallevex.remote.utils.viewBinding
import pritaro.basic.BaseDialogFragment

class MoreOptDialog : BaseDialogFragment(R.layout.dialog_more_opt) {

    private val binding by viewBinding(DialogMoreOptBinding::bind)

    /**
     * Set this before the view is created: it runs once in onViewCreated with the bound layout, so
     * a later assignment has no effect.
     */
    var block: ((DialogMoreOptBinding) -> Unit)? = null

    override fun getWindowWidth(screenWidth: Int): Int {
        return screenWidth
    }

    override fun getWindowHeight(screenHeight: Int): Int {
        // The window is pinned to the bottom edge inside this sizing hook; the height itself comes
        // from the base class.
        requireDialog().window?.let {
            it.setGravity(Gravity.BOTTOM)
        }
        return super.getWindowHeight(screenHeight)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            ivClose.onSingleClick {
                dismiss()
            }
            block?.invoke(this)
        }
    }

    /**
     * Tells the base class the dialog is not cancelable, so the close icon is the dialog's own way
     * to dismiss itself.
     */
    override fun getCancelable(): Boolean {
        return false
    }

}
