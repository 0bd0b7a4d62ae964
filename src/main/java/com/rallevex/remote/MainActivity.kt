/*
 * The home screen shows two lists: remote categories and saved remotes. Tapping a category runs a
 * create-remote action, but only after checkFile has made sure the unpacked data is ready. Tapping
 * a saved remote stores it in ControlCenter and opens a control screen chosen by its category id;
 * its second callback opens a more-options dialog instead. While the screen is at least STARTED,
 * three collectors keep working, and a banner ad and a USB receiver are set up once in onCreate.
 */
package com.rallevex.remote

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cc.taylorzhang.singleclick.onSingleClick
import com.drakeet.multitype.MultiTypeAdapter
import com.rallevex.ad.AdManager
import com.rallevex.remote.ad.AdParameter
import com.rallevex.remote.common.EmptyEntity
import com.rallevex.remote.common.EmptyViewBinder
import com.rallevex.remote.control.AirConditionerActivity
import com.rallevex.remote.control.ControlCenter
import com.rallevex.remote.control.TVActivity
import com.rallevex.remote.databinding.ActivityMainBinding
import com.rallevex.remote.entity.Category
import com.rallevex.remote.entity.RemoteControl
import com.rallevex.remote.home.ControlTypeViewBinder
import com.rallevex.remote.home.HomeViewModel
import com.rallevex.remote.home.MoreOptDialog
import com.rallevex.remote.home.RemoteControlViewBinder
import com.rallevex.remote.setting.SettingActivity
import com.rallevex.remote.utils.dp2px
import com.rallevex.remote.utils.dp
import com.rallevex.remote.utils.layoutBannerAd
import com.rallevex.remote.utils.viewBinding
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import net.irext.decode.sdk.utils.Constants
import pritaro.basic.adapter.GridItemDecoration

class MainActivity : AppCompatActivity(), IAct {
    val binding: ActivityMainBinding by viewBinding()
    val viewModel by viewModels<HomeViewModel>()
    val appViewModel by lazy { AppViewModelStoreOwner.appViewModel }
    /**
     * Adapter for the saved-remotes list; onCreate declares a local adapter of the same name for
     * categories, so the field is reached only through this.adapter.
     */
    val adapter = MultiTypeAdapter()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // 控制类型
        val adapter = MultiTypeAdapter().apply {
            register(Category::class.java,
                ControlTypeViewBinder { category, position ->
                    ControlCenter.currentCategory = category
                    checkFile(CreateRemoteAction(category, this@MainActivity))
                }
            )
        }

        // 我的控制器
        this.adapter.register(EmptyEntity::class.java, EmptyViewBinder())
        this.adapter.register(
            RemoteControl::class.java,
            RemoteControlViewBinder(
                { remoteControl, position ->
                    MobClickConfig.onEvent("Home_My Remote","遥控器")
                    ControlCenter.currentRemoteControl = remoteControl
                    // Air conditioners get their own screen, while TV and STB share TVActivity;
                    // any other category id opens nothing, though the remote is still stored as
                    // current.
                    when (remoteControl.categoryId) {
                        Constants.CategoryID.AIR_CONDITIONER.value -> {
                            startActivity(Intent(baseContext, AirConditionerActivity::class.java))
                        }
                        Constants.CategoryID.TV.value -> {
                            startActivity(Intent(baseContext, TVActivity::class.java))
                        }
                        Constants.CategoryID.STB.value -> {
                            startActivity(Intent(baseContext, TVActivity::class.java))
                        }
                    }
                },
                { remoteControl ->
                    MoreOptDialog().apply {
                        // Here this is the MoreOptDialog being built, so the binder gets both the
                        // dialog and the activity.
                        block = MoreOptDialogBinder(remoteControl, this, this@MainActivity)
                    }
                        .show(supportFragmentManager, "MoreOptDialog")
                }
            )
        )

        binding.titleBar.let {
            it.tvTitle.text = getString(R.string.home_title)
            it.icHelp.visibility = View.GONE

            it.icSetting.onSingleClick {
                startActivity(Intent(this,SettingActivity::class.java))
                MobClickConfig.onEvent("frontpage","设置页")
            }
        }


            // This is the local category adapter, not the field.
            binding.typeRecyclerView.adapter = adapter

        binding.recyclerView.addItemDecoration(GridItemDecoration(0, dp2px(16f), 0, 0, 1))
        binding.recyclerView.adapter = this.adapter

        // Each collector gets its own launch because repeatOnLifecycle suspends until the
        // lifecycle is destroyed, so a second call in the same coroutine would never start.
        // Collection is cancelled when the screen drops below STARTED and restarts when it
        // returns.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED, ControlTypesCollector(this@MainActivity, adapter))
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED, RemoteControlsCollector(this@MainActivity))
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED, UsbStateCollector(this@MainActivity))
        }

        AdManager.loadBanner(
            this,
            AdParameter.parameters.pageHome
        ) {
            // The banner callback places the loaded ad in adContainer with 10dp above and below.
            binding.adContainer.layoutBannerAd(it, marginTop = 10.dp, marginBottom = 10.dp)
        }
        UsbHostConnectionCenter.autoRegisterReceiver(this)
    }



    /**
     * A marker file named hasDataReady in filesDir records that unpacking once succeeded. If the
     * marker exists, the action runs immediately. Otherwise both unpack checks run concurrently on
     * IO behind a blocking dialog, and the action runs only when both return true.
     */
    private fun checkFile(function: () -> Unit) {
        val file = File(filesDir, "hasDataReady")
        if (file.exists()) {
            function()
        }else{
            lifecycleScope.launch {
                val progressDialog = ProgressDialog(this@MainActivity)
                // A non-cancelable dialog keeps the user from starting another check while
                // unpacking runs.
                progressDialog.setCancelable(false)
                progressDialog.setCanceledOnTouchOutside(false)
                progressDialog.show()
                val task1 = async(Dispatchers.IO) {
                    appViewModel.checkOrUnzipIrBinariesFile()
                }
                val task2 = async(Dispatchers.IO) {
                    appViewModel.checkOrUnzipJsonFile()
                }
                // With &&, task2 is not awaited when task1 fails, but it still runs because async
                // has already started it. On failure the dialog closes and nothing else happens,
                // so the next tap tries again.
                val result = task1.await() && task2.await()
                progressDialog.dismiss()
                if (result) {
                    // A failed createNewFile is swallowed: the action still runs, but the
                    // unpacking repeats on the next tap.
                    runCatching { file.createNewFile() }
                    function()
                }
            }
        }
    }
}
