package com.rallevex.remote

import cc.taylorzhang.singleclick.onSingleClick
import com.rallevex.remote.databinding.DialogMoreOptBinding
import com.rallevex.remote.entity.RemoteControl
import com.rallevex.remote.home.DeleteTipDialog
import com.rallevex.remote.home.EditDialog
import com.rallevex.remote.home.MoreOptDialog

class MainActivityOnCreateClosure3x1x1(
    private val item: RemoteControl,
    private val dialog: MoreOptDialog,
    private val activity: MainActivity
) : (DialogMoreOptBinding) -> Unit {

    override fun invoke(binding: DialogMoreOptBinding) {
        val catControl = item
        val dialog = this.dialog
        val main = activity
        with(binding) {
            tvTitle.text = catControl.brandName + catControl.categoryName
            var res: Int
            if (catControl.sortTop > 0) {
                res = R.string.set_top_cancel
            } else res = R.string.set_top
            tvSetTop.text = dialog.getString(res)
            tvSetTop.onSingleClick(isShareSingleClick = false) {
                dialog.dismiss()
                main.viewModel.setTop(catControl)
                main.adapter.notifyDataSetChanged()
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
                dialog_tip.action = {
                    main.viewModel.delete(catControl)
                    MobClickConfig.onEvent("Home_My Remote", "更多-删除")
                }
                dialog_tip.show(main.supportFragmentManager, "DeleteTipDialog")
            }
        }
    }
}
