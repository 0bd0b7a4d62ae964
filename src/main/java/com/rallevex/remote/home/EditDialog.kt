/*
 * Dialog with one text field. Confirm closes it and passes the entered text to the action; cancel
 * only closes it. Through onBinding, a caller also gets the binding once the views exist.
 */
package com.rallevex.remote.home

import android.os.Bundle
import android.view.View
import cc.taylorzhang.singleclick.onSingleClick
import com.rallevex.remote.R
import com.rallevex.remote.databinding.DialogEditBinding
import com.rallevex.remote.utils.dp2px
import com.rallevex.remote.utils.viewBindingFragment
import pritaro.basic.BaseDialogFragment

class EditDialog : BaseDialogFragment(R.layout.dialog_edit) {

    private val binding by viewBindingFragment(DialogEditBinding::bind)

    private var action: ((String) -> Unit)? = null
    private var onBinding: ((DialogEditBinding) -> Unit)? = null

    fun setAction(action: (String) -> Unit) {
        this.action = action
    }

    fun setOnBinding(onBinding: (DialogEditBinding) -> Unit) {
        this.onBinding = onBinding
    }

    override fun getWindowWidth(screenWidth: Int): Int {
        // Leaves a 32dp margin on each side of the screen.
        return screenWidth - 2 * 32f.dp2px()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            btnCancel.onSingleClick {
                dismiss()
            }

            btnConfirm.onSingleClick {
                dismiss()
                action?.invoke(etContent.text.toString())
            }

            // onBinding runs only here, so it must be set before the view is created. action is
            // read when the button is clicked.
            onBinding?.invoke(this)
        }
    }
}
