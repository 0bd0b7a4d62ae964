/*
 * Runs the air-conditioner remote screen. Each control's click passes the shared binding to
 * AirConditionerViewModel, which updates both its state and the views, and most controls also log
 * an analytics event. The title comes from ControlCenter's current remote, with an empty title
 * when there is none. While the activity is started, an app-wide USB state flow shows or hides the
 * "not supported" tip bar.
 */
package com.rallevex.remote.control

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cc.taylorzhang.singleclick.onSingleClick
import com.rallevex.remote.AppViewModelStoreOwner
import com.rallevex.remote.IAct
import com.rallevex.remote.MobClickConfig
import com.rallevex.remote.UsbHostConnectionCenter
import com.rallevex.remote.databinding.ActivityAirConditionerBinding
import com.rallevex.remote.utils.ActivityViewBindingProperty
import kotlinx.coroutines.launch
import pritaro.basic.ActivityInitConfig
import pritaro.basic.systembar.ISystemBar

class AirConditionerActivity : AppCompatActivity(), IAct, ISystemBar {

    val binding: ActivityAirConditionerBinding by ActivityViewBindingProperty {
        ActivityAirConditionerBinding.inflate(it.layoutInflater)
    }

    private val viewModel by viewModels<AirConditionerViewModel>()

    /**
     * Lazy, so the app-wide view model is only looked up on first use, which happens in the
     * collector further down.
     */
    val appViewModel by lazy {
        AppViewModelStoreOwner.appViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.titleBar.icBack.onSingleClick {
            onBackPressed()
        }
        binding.titleBar.tvTitle.text = ControlCenter.currentRemoteControl?.name ?: ""
        // The view state is initialised before any click listener is attached, so no handler can
        // act on views that are not yet set up.
        viewModel.initViewState(binding)
        binding.cold.ic.setOnClickListener {
            // The cold, heat and dehumidify controls pass the indices 0, 1 and 2 to changeType.
            viewModel.changeType(binding, 0)
            MobClickConfig.onEvent("Air_Remote_Page", "制冷")
        }
        binding.heat.ic.setOnClickListener {
            viewModel.changeType(binding, 1)
            MobClickConfig.onEvent("Air_Remote_Page", "制热")
        }
        binding.dehumidify.ic.setOnClickListener {
            viewModel.changeType(binding, 2)
            MobClickConfig.onEvent("Air_Remote_Page", "除湿")
        }
        binding.ivWindSpeed.setOnClickListener {
            viewModel.addWindSpeed(binding)
        }
        binding.ivWindDirection.setOnClickListener {
            viewModel.addWindDirection(binding)
            // This reads the direction after addWindDirection has run, so the event describes the
            // new value. Only 1 and 2 log an event; any other value logs nothing.
            when (viewModel.airConditionerSwitch.windDirection) {
                1 -> {
                    MobClickConfig.onEvent("Air_Remote_Page", "上下扫风")
                }
                2 -> {
                    MobClickConfig.onEvent("Air_Remote_Page", "左右扫风")
                }
                else -> {}
            }
        }
        binding.ivIncrease.setOnClickListener {
            // The same method is used for both buttons, with a delta of +1 here and -1 for
            // decrease.
            viewModel.addTemperature(binding, 1)
            MobClickConfig.onEvent("Air_Remote_Page", "温度+")
        }
        binding.ivDecrease.setOnClickListener {
            viewModel.addTemperature(binding, -1)
            MobClickConfig.onEvent("Air_Remote_Page", "温度-")
        }
        binding.ivPower.setOnClickListener {
            viewModel.switchAirConditioner(binding)
            MobClickConfig.onEvent("Air_Remote_Page", "开关")
        }
        ControlCenter.loadRemoteControl()

        lifecycleScope.launch {
            // Collection stops when the activity drops below STARTED and restarts when it returns,
            // so the tip bar only updates while the screen is visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Hide the "not supported" tip while the USB state flow reports true
                appViewModel.usbStateChangedStateFlow.collect {
                    binding.notSupportTipBar.root.visibility = if (it) View.GONE else View.VISIBLE
                }
            }
        }

        UsbHostConnectionCenter.autoRegisterReceiver(this)
    }

    /**
     * Dark status-bar and navigation-bar icons are drawn over a transparent status bar and a white
     * navigation bar, and content is not clipped to padding.
     */
    override fun lightStatusBar() = true
    override fun lightNavigationBar() = true
    override fun getNavigationBarColor(): Int = Color.WHITE
    override fun isClipToPadding() = false
    override fun statusBarColor(): Int = Color.TRANSPARENT
}
