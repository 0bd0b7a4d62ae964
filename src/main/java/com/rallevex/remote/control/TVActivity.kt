/*
 * Turns taps on a TV remote layout into commands on TVViewModel, and logs each press as an
 * analytics event under one page key. onCreate connects each button and the four-way pad to a
 * view-model call, opens a number keypad dialog for channel entry, and loads the current remote
 * control. While the screen is started, it watches a shared USB state flow to show or hide a tip
 * bar.
 */
package com.rallevex.remote.control

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cc.taylorzhang.singleclick.onSingleClick
import com.rallevex.remote.AppViewModel
import com.rallevex.remote.AppViewModelStoreOwner
import com.rallevex.remote.IAct
import com.rallevex.remote.MobClickConfig
import com.rallevex.remote.UsbHostConnectionCenter
import com.rallevex.remote.databinding.ActivityTvBinding
import com.rallevex.remote.utils.viewBinding
import com.rallevex.remote.widget.TVControlCenterView
import kotlinx.coroutines.launch

class TVActivity : AppCompatActivity(), IAct {
    private val binding by viewBinding(ActivityTvBinding::inflate)
    /**
     * The view model comes from AppViewModelStoreOwner, not from this activity's own store. lazy
     * delays the lookup until the collector first reads it.
     */
    private val appViewModel: AppViewModel by lazy { AppViewModelStoreOwner.appViewModel }
    private val viewModel: TVViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.titleBar.icBack.onSingleClick {
            onBackPressed()
        }
        // Shows an empty title when no remote control is current.
        binding.titleBar.tvTitle.text = ControlCenter.currentRemoteControl?.name ?: ""

        // viewModels() keeps the same view model across configuration changes. onCreate runs again
        // after a rotation, so initState can run more than once on one instance.
        viewModel.initState()

        binding.btnPower.setOnClickListener {
            viewModel.powerSwitch()
            MobClickConfig.onEvent("STB/TV_Remote_Page", "开关")
        }
        binding.btnHome.setOnClickListener {
            viewModel.home()
            MobClickConfig.onEvent("STB/TV_Remote_Page", "首页")
        }
        binding.btnBack.setOnClickListener {
            viewModel.back()
            MobClickConfig.onEvent("STB/TV_Remote_Page", "返回")
        }
        binding.btnMenu.setOnClickListener {
            viewModel.menu()
            MobClickConfig.onEvent("STB/TV_Remote_Page", "菜单")
        }
        binding.btnReload.setOnClickListener {
            viewModel.reload()
            MobClickConfig.onEvent("STB/TV_Remote_Page", "刷新")
        }
        binding.tvControlCenterView.setOnTouchChangedListener(object :
            TVControlCenterView.OnTouchChangedListener {
            override fun onTouch(type: Int) {
                // 0: left, 1: up, 2: right, 3: down
                when (type) {
                    0 -> {
                        viewModel.left()
                        MobClickConfig.onEvent("STB/TV_Remote_Page", "左")
                    }

                    1 -> {
                        viewModel.top()
                        MobClickConfig.onEvent("STB/TV_Remote_Page", "上")
                    }

                    2 -> {
                        viewModel.right()
                        MobClickConfig.onEvent("STB/TV_Remote_Page", "右")
                    }

                    3 -> {
                        viewModel.down()
                        MobClickConfig.onEvent("STB/TV_Remote_Page", "下")
                    }
                }
            }

        })
        binding.btnOK.setOnClickListener {
            viewModel.ok()
            MobClickConfig.onEvent("STB/TV_Remote_Page", "确定")
        }
        binding.btnVolAdd.setOnClickListener {
            viewModel.addVolume()
            MobClickConfig.onEvent("STB/TV_Remote_Page", "音量+")
        }
        binding.btnVolSub.setOnClickListener {
            viewModel.subVolume()
            MobClickConfig.onEvent("STB/TV_Remote_Page", "音量-")
        }
        binding.btnChUp.setOnClickListener {
            viewModel.chUp()
            MobClickConfig.onEvent("STB/TV_Remote_Page", "频道+")
        }
        binding.btnChDown.setOnClickListener {
            viewModel.chDown()
            MobClickConfig.onEvent("STB/TV_Remote_Page", "频道-")
        }
        // The 200 interval drops repeat taps so fast tapping doesn't stack several dialogs. Single
        // digits go to onNumKeyClick as they are pressed, and the finished entry goes to
        // onChannelTyped.
        binding.btn123.onSingleClick(200) {
            val d = TVChanelKeyboardDialog()
            d.onNumClick = {
                viewModel.onNumKeyClick(it)
            }
            d.onDone = {
                viewModel.onChannelTyped(it)
            }
            d.show(supportFragmentManager, "TVChanelKeyboardDialog")
        }

        // Unlike the other buttons, the volume toggle logs no analytics event.
        binding.btnVolume.setOnClickListener {
            viewModel.toggleVolume()
        }

        // This runs after the title was read from currentRemoteControl, so the title shows
        // whatever was current before this load.
        ControlCenter.loadRemoteControl()

        lifecycleScope.launch {
            // Collection stops when the activity stops and restarts on start. A StateFlow delivers
            // its latest value on restart, so the bar catches up with changes made while hidden.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                appViewModel.usbStateChangedStateFlow.collect {
                    // true hides the tip bar and false shows it.
                    binding.notSupportTipBar.root.visibility = if (it) View.GONE else View.VISIBLE
                }
            }
        }

        UsbHostConnectionCenter.autoRegisterReceiver(this)
    }
}
