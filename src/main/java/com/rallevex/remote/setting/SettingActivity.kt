/*
 * Builds the settings screen: a title bar with a back action, then a list of menu rows shown
 * through a MultiTypeAdapter that has two binders. Switch rows change and save the vibration and
 * recommendation settings. Intent rows start an Intent that onCreate builds once, up front, for
 * sharing, rating, feedback and the two web pages. Taps log analytics events. When the ad manager
 * hands back a banner view, it is added to the content ConstraintLayout and pinned near the bottom
 * edge.
 */
package com.rallevex.remote.setting

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import com.blankj.utilcode.util.ToastUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.rallevex.ad.AdManager
import com.rallevex.remote.BrowseActivity
import com.rallevex.remote.BuildConfig
import com.rallevex.remote.IAct
import com.rallevex.remote.MobClickConfig
import com.rallevex.remote.R
import com.rallevex.remote.ad.AdParameter
import com.rallevex.remote.control.ControlCenter
import com.rallevex.remote.databinding.ActivitySettingBinding
import com.rallevex.remote.utils.ActivityViewBindingProperty
import com.rallevex.remote.utils.AppStoreUtils
import com.rallevex.remote.utils.SharedPreferencesUtil
import com.rallevex.remote.utils.dp2px
import com.rallevex.remote.utils.getAppCompatColor
import com.rallevex.remote.utils.privacy_policy_url
import com.rallevex.remote.utils.user_agreement_url
import pritaro.basic.adapter.GridItemDecoration

class SettingActivity : AppCompatActivity(), IAct {

    /**
     * The first read of binding, in setContentView below, inflates the layout with this activity's
     * inflater.
     */
    private val binding: ActivitySettingBinding by ActivityViewBindingProperty {
        ActivitySettingBinding.inflate(it.layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.titleBar.run {
            root.setBackgroundColor(Color.TRANSPARENT)
            tvTitle.text = getString(R.string.settings)
            icBack.imageTintList = ColorStateList.valueOf(getAppCompatColor(R.color.label))
            // Back runs onBackPressed first and then logs the event.
            icBack.setOnClickListener {
                onBackPressed()
                MobClickConfig.onEvent("Settings_page", "返回")
            }
        }

        val adapter = MultiTypeAdapter()

        // Each intent row starts its stored Intent. Any exception, such as no activity resolving
        // the Intent, shows its message as a short toast instead of crashing. The event is logged
        // with the row label even when the start fails.
        adapter.register(IntentMenuViewBinder { data ->
            try {
                startActivity(data.intent)
            }catch (e: Exception){
                ToastUtils.showShort(e.message.toString())
            }

            MobClickConfig.onEvent("Settings_page", data.label)
        })

        // Rows are told apart by comparing the label with the localized string, so the two switch
        // labels must stay different; a toggle on any other label does nothing. Vibration is
        // applied to ControlCenter at once and also saved, while the recommendation state is only
        // saved.
        adapter.register(SwitchMenuViewBinder { menu, isChecked ->
            if (menu.label == getString(R.string.key_vibration)) {
                ControlCenter.setVibrationEnable(isChecked)
                SharedPreferencesUtil.System.saveVibration(isChecked)
                if (isChecked) {
                    MobClickConfig.onEvent("Settings_page", "按键震动-开")
                } else {
                    MobClickConfig.onEvent("Settings_page", "按键震动-关")
                }
            } else if (menu.label == getString(R.string.personalized_recommendations)) {
                SharedPreferencesUtil.System.saveRecommendState(isChecked)
            }
        })

        // Dividers are drawn 1dp thick in a light grey.
        binding.recyclerView.addItemDecoration(
            GridItemDecoration(Color.parseColor("#f7f7f7"), 1f.dp2px(), 0, 0, 1)
        )
        // The list shows rows in the order they are added here, and each switch starts from the
        // setting's current stored value.
        val items = ArrayList<Any>()
        items += SwitchMenu(
            getString(R.string.key_vibration),
            ControlCenter.isVibrationEnable()
        )
        items += IntentMenu(
            getString(R.string.share_to_friend),
            share()
        )
        items += IntentMenu(
            getString(R.string.praise),
            rate()
        )
        items += IntentMenu(
            getString(R.string.feedback),
            Intent(this, FeedbackActivity::class.java)
        )
        // The personalized-recommendations switch is left out for the one build flavor checked
        // here.
        if (BuildConfig.FLAVOR != "vivo") {
            items += SwitchMenu(
                getString(R.string.personalized_recommendations),
                SharedPreferencesUtil.System.isRecommend()
            )
        }
        items += IntentMenu(
            getString(R.string.privacy_policy),
            htmlIntent(getString(R.string.privacy_policy), privacy_policy_url)
        )
        items += IntentMenu(
            getString(R.string.user_agreement),
            htmlIntent(getString(R.string.user_agreement), user_agreement_url)
        )

        adapter.items = items
        binding.recyclerView.adapter = adapter

        // Banner loading depends on the pageSetting ad parameter and is tied to this activity's
        // lifecycle; the callback gets the banner view to place.
        AdManager.loadBanner(
            lifecycleOwner = this,
            bannerEnable = AdParameter.parameters.pageSetting
        ) {
            insertBanner(it)
        }
    }


    /**
     * Builds a plain-text send: the subject is the app name and the body is the share_content
     * template filled with share_url. It is wrapped in a chooser titled "Share" so the user picks
     * the target each time.
     */
    private fun share(): Intent {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
        val shareContent = getString(R.string.share_content, getString(R.string.share_url))
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareContent)
        return Intent.createChooser(shareIntent, "Share")
    }

    /**
     * BrowseActivity reads the page heading from the "title" extra and the address from "url".
     */
    private fun htmlIntent(title: String, url: String): Intent {
        return Intent(this, BrowseActivity::class.java)
            .putExtra("title", title)
            .putExtra("url", url)

    }


    private fun insertBanner(banner: View) {
        // A View can have only one parent, and addView throws if it already has one, so the banner
        // is detached first.
        if (banner.parent != null) {
            (banner.parent as ViewGroup).removeView(banner)
        }
        binding.content.addView(banner)
        // Cloning the current constraints keeps the other children's layout; only the banner's
        // start, end and bottom (25dp above the parent bottom) are added.
        ConstraintSet().let {
            it.clone(binding.content)
            it.connect(banner.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            it.connect(banner.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            it.connect(banner.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 25f.dp2px())
            it.applyTo(binding.content)
        }
    }

    private fun removeBanner(banner: View) {
        ConstraintSet().let {
            it.clone(binding.content)
            it.clear(banner.id)
            it.applyTo(binding.content)
        }
    }



    private fun rate(): Intent {
        if (BuildConfig.FLAVOR == "samsung") {
            val intent = AppStoreUtils.getSamsungAppStoreIntent(packageName)
            if (intent != null) {
                return intent
            }
        }
        val uri = Uri.parse("market://details?id=" + packageName)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // The store package starts at the default value and is replaced for each listed flavor; a
        // flavor not listed keeps the default.
        var marketPkgName = "com.android.vending"
        when (BuildConfig.FLAVOR) {
            "huawei" -> {
                marketPkgName = "com.huawei.appmarket"
            }
            "xiaomi" -> {
                marketPkgName = "com.xiaomi.market"
            }
            "vivo" -> {
                marketPkgName = "com.bbk.appstore"
            }
            "oppo" -> {
                marketPkgName = "com.oppo.market"
            }
            "yingyongbao" -> {
                marketPkgName = "com.tencent.android.qqdownloader"
            }
            "360" -> {
                marketPkgName = "com.qihoo.appstore"
            }
            "baidu" -> {
                marketPkgName = "com.baidu.appsearch"
            }
            "ali" -> {
                marketPkgName = "com.wandoujia.phoenix2"
            }
            "samsung" -> {
                marketPkgName = "com.sec.android.app.samsungapps"
            }
        }
        runCatching { packageManager.getPackageInfo(marketPkgName, 0) }
            .onSuccess { intent.setPackage(marketPkgName) }

        // NEW_TASK starts the store in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return intent
    }
}
