/*
 * Fills the per-remote options dialog and wires its three actions: pin or unpin, rename and
 * delete. Each action first dismisses the options dialog and then changes the remote through the
 * main screen's view model. Pin and rename also redraw the main adapter directly, while rename and
 * delete each open a second dialog to confirm or collect input.
 */
package com.rallevex.remote

import cc.taylorzhang.singleclick.onSingleClick
import com.rallevex.remote.databinding.DialogMoreOptBinding
import com.rallevex.remote.entity.RemoteControl
import com.rallevex.remote.home.DeleteTipDialog
import com.rallevex.remote.home.EditDialog
import com.rallevex.remote.home.MoreOptDialog

class MoreOptDialogBinder(
    private val catControl: RemoteControl,
    private val dialog: MoreOptDialog,
    private val main: MainActivity
) : (DialogMoreOptBinding) -> Unit {

    override fun invoke(binding: DialogMoreOptBinding) {
        with(binding) {
            tvTitle.text = catControl.brandName + catControl.categoryName
            // The label follows the current sortTop: above zero shows the cancel text, and zero or
            // below shows the set text.
            tvSetTop.text = dialog.getString(if (catControl.sortTop > 0) R.string.set_top_cancel else R.string.set_top)
            tvSetTop.onSingleClick(isShareSingleClick = false) {
                dialog.dismiss()
                main.viewModel.setTop(catControl)
                main.adapter.notifyDataSetChanged()
                // sortTop is checked after setTop is called, so the event chosen depends on
                // whatever value setTop leaves on this object.
                if (catControl.sortTop > 0)
                    MobClickConfig.onEvent("Home_My Remote", "更多-置顶")
                else MobClickConfig.onEvent("Home_My Remote", "更多-取消置顶")
            }
            tvRename.onSingleClick(isShareSingleClick = false) {
                dialog.dismiss()
                val dialog_edit = EditDialog()
                dialog_edit.setOnBinding { dialogEditBinding ->
                    dialogEditBinding.etContent.hint = catControl.name
                }
                dialog_edit.setAction {
                    // An empty entry is ignored, which leaves the name, the stored record and the
                    // event log untouched.
                    if (it.isNotEmpty()) {
                        catControl.name = it
                        main.viewModel.update(catControl)
                        main.adapter.notifyDataSetChanged()
                        MobClickConfig.onEvent("Home_My Remote", "更多-重命名")
                    }
                }
                dialog_edit.show(main.supportFragmentManager, "EditDialog")
            }
            tvDelete.onSingleClick(isShareSingleClick = false) {
                dialog.dismiss()
                val dialog_tip = DeleteTipDialog()
                // The remote is deleted and the event logged only when the tip dialog invokes this
                // action.
                dialog_tip.action = {
                    main.viewModel.delete(catControl)
                    MobClickConfig.onEvent("Home_My Remote", "更多-删除")
                }
                dialog_tip.show(main.supportFragmentManager, "DeleteTipDialog")
            }
        }
    }
}
