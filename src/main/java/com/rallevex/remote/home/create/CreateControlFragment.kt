/*
 * Lets the user try candidate remote controls one at a time for the operator or brand picked
 * earlier and saved in ControlCenter. The shared view model loads the candidates and exposes them
 * through its state flow and getRemoteControls(). The local index points into that list: the power
 * button tests the current candidate, "not available" moves to the next one, and OK saves it and
 * closes the activity. Back navigation and the empty-list dialog both return to the previous
 * chooser screen.
 */
package com.rallevex.remote.home.create

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cc.taylorzhang.singleclick.onSingleClick
import com.rallevex.ad.AdManager
import com.rallevex.remote.MobClickConfig
import com.rallevex.remote.R
import com.rallevex.remote.ad.AdParameter
import com.rallevex.remote.control.ControlCenter
import com.rallevex.remote.databinding.FragmentControlCreateBinding
import com.rallevex.remote.utils.viewBindingFragment
import kotlinx.coroutines.launch
import net.irext.decode.sdk.utils.Constants

class CreateControlFragment : Fragment(R.layout.fragment_control_create) {

    private val binding: FragmentControlCreateBinding by viewBindingFragment()
    private val viewModel: ControlCreateViewModel by activityViewModels()

    /**
     * Zero-based position in viewModel.getRemoteControls(), or -1 when there is no candidate.
     */
    private var index = -1
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // The STB category goes back to the operator location picker. Every other category,
            // including a null category, goes back to the brand list.
            val fragment = when (ControlCenter.currentCategory?.id) {
                Constants.CategoryID.STB.value -> LocationSTBFragment()
                else -> BrandFragment()
            }
            parentFragmentManager.beginTransaction()
                .replace(android.R.id.content, fragment)
                .commit()
        }
    }

    /**
     * The dialog's action runs the same back navigation, so acting on it leaves this screen.
     */
    private val tipDialog = NoAvailableControlTipDialog().apply {
        action = backPressCallback::handleOnBackPressed
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback)

        binding.titleBar.apply {
            icBack.onSingleClick {
                backPressCallback.handleOnBackPressed()
            }
        }

        when (ControlCenter.currentCategory?.id) {
            Constants.CategoryID.STB.value -> {
                // Clears the other selection so that only the operator or only the brand stays
                // set.
                ControlCenter.currentBrand = null
                // An early return here also skips wiring the buttons, collecting the flow and
                // loading the banner.
                val stbOperator = ControlCenter.currentStbOperator ?: return
                binding.titleBar.tvTitle.text = stbOperator.operatorName
                viewModel.getControlsByStbOperator(stbOperator)
            }
            else -> {
                ControlCenter.currentStbOperator = null
                val brand = ControlCenter.currentBrand ?: return
                binding.titleBar.tvTitle.text = brand.name + ControlCenter.currentCategory?.name
                viewModel.getControlsByBrandId(brand.id)
            }
        }

        binding.btnSwitch.onSingleClick(200, false) {
            viewModel.power(index)
            when (ControlCenter.currentCategory?.id) {
                Constants.CategoryID.AIR_CONDITIONER.value -> MobClickConfig.onEvent("Air_test", "开关")
                else -> MobClickConfig.onEvent("TV/STB_Test", "开关")
            }
        }

        binding.btnNotAvailable.onSingleClick(200, false) {
            // Goes past the end and then clamps to the last index. With 3 controls, 2 becomes 3,
            // is clamped back to 2, and the dialog is shown. With an empty list, size is -1, so
            // index goes to 0 and is clamped to -1.
            index += 1

            val size = (viewModel.getRemoteControls().size - 1)
            if (index > size) {
                index = size
                kotlin.run {
                    tipDialog.show(parentFragmentManager, "NoAvailableControlTipDialog")
                }
            }
            updateControlIndex()

            when (ControlCenter.currentCategory?.id) {
                Constants.CategoryID.AIR_CONDITIONER.value -> MobClickConfig.onEvent("Air_test", "不可用")
                else -> MobClickConfig.onEvent("TV/STB_Test", "不可用")
            }
        }

        binding.btnOK.onSingleClick(200, false) {
            lifecycleScope.launch {
                // If saving or the ad throws, the error is only printed and finish() is never
                // reached.
                runCatching {
                    // A null result skips starting an activity, but the ad, the event and finish()
                    // still run.
                    viewModel.saveRemoteControl(index)?.let {
                        startActivity(Intent(requireActivity(), it))
                    }

                    AdManager.showInterstitial(
                        requireActivity(),
                        "createRemoteInterval",
                        AdParameter.parameters.createRemoteInterval
                    )

                    when (ControlCenter.currentCategory?.id) {
                        Constants.CategoryID.AIR_CONDITIONER.value -> MobClickConfig.onEvent("Air_test", "确定可用")
                        else -> MobClickConfig.onEvent("TV/STB_Test", "确定可用")
                    }

                    requireActivity().finish()
                }.onFailure {
                    it.printStackTrace()
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Loading emissions are ignored. Each finished result resets index to the first
                // candidate, or to -1 when the list is empty.
                viewModel.brandControlsStateFlow.collect { (isLoading, controls) ->
                    if (isLoading) return@collect

                    index = if (controls.isEmpty()) -1 else 0
                    updateControlIndex()

                    // The isAdded checks keep the dialog from being shown twice or dismissed when
                    // it isn't showing.
                    if (controls.isEmpty()) {
                        if (!tipDialog.isAdded) tipDialog.show(parentFragmentManager, "NoAvailableControlTipDialog")
                    } else if (tipDialog.isAdded) {
                        tipDialog.dismiss()
                    }
                }
            }
        }

        AdManager.loadBanner(this, AdParameter.parameters.pageIrTest) {
            binding.adContainer.addView(it)
        }
    }

    private fun updateControlIndex() {
        val size = viewModel.getRemoteControls().size
        // Index 0 of 5 shows "(1/5)". An empty list shows "(0/0)".
        binding.tvIndex.text = "(${index + 1}/${size})"
    }

}
