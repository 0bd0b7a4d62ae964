/*
 * Shows a full-width keypad dialog anchored to the bottom of the screen. Each key tap vibrates. A
 * digit key appends to a running channel string and reports that digit through onNumClick, and the
 * "-/--" key clears the string. The cancel view closes the dialog and hands the collected string
 * to onDone.
 */
package com.rallevex.remote.control

import android.os.Bundle
import android.view.Gravity
import android.view.View
import cc.taylorzhang.singleclick.onSingleClick
import com.drakeet.multitype.MultiTypeAdapter
import com.rallevex.remote.R
import com.rallevex.remote.databinding.DialogTvChannelKeyboardBinding
import com.rallevex.remote.utils.viewBindingFragment
import pritaro.basic.BaseDialogFragment

class TVChanelKeyboardDialog : BaseDialogFragment(R.layout.dialog_tv_channel_keyboard) {
    private val binding by viewBindingFragment(DialogTvChannelKeyboardBinding::bind)
    /**
     * Collects digits across taps, so tapping 1 and then 2 gives "12"; only "-/--" resets it.
     */
    private var channel = ""
    private val adapter = MultiTypeAdapter()

    /**
     * The host sets these callbacks before showing the dialog; while they are null, taps and
     * closing report nothing.
     */
    var onNumClick: ((Int) -> Unit)? = null
    var onDone: ((String) -> Unit)? = null
    override fun getWindowWidth(screenWidth: Int): Int = screenWidth
    override fun getWindowHeight(screenHeight: Int): Int {
        // The height query is also where the window is pinned to the bottom, and the base height
        // is kept.
        requireDialog().window?.setGravity(Gravity.BOTTOM)
        return super.getWindowHeight(screenHeight)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvCancel.onSingleClick {
            dismiss()
            // onDone runs after dismissal with whatever was collected, which may be an empty
            // string.
            onDone?.invoke(channel)
        }
        adapter.register(KeyboardItemViewBinder {
            ControlCenter.vibrate()
            // The blank cell and "-/--" both give null here, so the blank cell only vibrates.
            val num = it.toIntOrNull()
            if (num != null) {
                channel += it
                onNumClick?.invoke(num)
            } else if (it == "-/--") {
                channel = ""
            }
        })
        // The list holds twelve keys in order: 1 to 9, an empty placeholder, 0, then "-/--".
        val list = ArrayList<String>()
        for (i in 1..9) {
            list.add(i.toString())
        }
        list.add("")
        list.add("0")
        list.add("-/--")
        adapter.items = list
        binding.recyclerView.adapter = adapter
    }

    /**
     * Back and outside taps do not close the dialog, so tvCancel is the close path shown here, and
     * it reports onDone.
     */
    override fun getCancelable(): Boolean = false
}
