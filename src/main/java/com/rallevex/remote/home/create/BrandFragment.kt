/*
 * Shows the brand picker for the category in ControlCenter.currentCategory as two lists, a
 * hot-brand list and an alphabetical list with letter headers. Both lists are filled by collecting
 * flows from the activity-scoped ControlCreateViewModel while the fragment is started.
 * onViewCreated sets up the binders, the side bar and the collectors, then asks the view model for
 * the category's brands. Tapping a brand in either list stores it in ControlCenter.currentBrand,
 * replaces the activity content with CreateControlFragment and calls for an interstitial. A banner
 * ad is requested only for the air-conditioner and TV categories.
 */
package com.rallevex.remote.home.create

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import cc.taylorzhang.singleclick.onSingleClick
import com.drakeet.multitype.MultiTypeAdapter
import com.rallevex.ad.AdManager
import com.rallevex.remote.MobClickConfig
import com.rallevex.remote.R
import com.rallevex.remote.ad.AdParameter
import com.rallevex.remote.control.ControlCenter
import com.rallevex.remote.databinding.FragmentBrandBinding
import com.rallevex.remote.entity.Brand
import com.rallevex.remote.utils.viewBindingFragment
import com.rallevex.remote.widget.selector.SideBar
import kotlinx.coroutines.launch
import net.irext.decode.sdk.utils.Constants

class BrandFragment : Fragment(R.layout.fragment_brand) {
    private val binding by viewBindingFragment<FragmentBrandBinding>()

    /**
     * Scoped to the activity, so this fragment shares the view model instance with anything else
     * in the same activity.
     */
    private val viewModel: ControlCreateViewModel by activityViewModels()

    /**
     * Holds mixed items, String letter headers and Brand rows, and the side bar searches these
     * items for a letter.
     */
    private val adapter = MultiTypeAdapter()

    private fun onBrandItemClick(brand: Brand) {
        ControlCenter.currentBrand = brand
        parentFragmentManager
            .beginTransaction()
            .replace(android.R.id.content, CreateControlFragment())
            .commit()
        AdManager.showInterstitial(requireActivity(), "brandInterval",AdParameter.parameters.brandInterval )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a current category, the fragment leaves its views unpopulated: no adapters,
        // listeners, collectors, fetch or banner.
        val category = ControlCenter.currentCategory ?: return
        val hotBrandAdapter = MultiTypeAdapter()
        hotBrandAdapter.register(Brand::class.java,
            HotBrandViewBinder {
                onBrandItemClick(it)
                // Air-conditioner taps are logged under the air page, and taps in every other
                // category are logged under the TV page.
                ControlCenter.currentCategory?.let {
                    if (it.id == Constants.CategoryID.AIR_CONDITIONER.value) {
                        MobClickConfig.onEvent("Air_selection_page", "热门品牌")
                    } else {
                        MobClickConfig.onEvent("TV_Select_Page", "热门品牌")
                    }
                }
            })

        adapter.register(String::class.java, CharViewBinder())
        adapter.register(
            Brand::class.java,
            ControlCreateViewBinder(::onBrandItemClick)
        )

        binding.titleBar.run {
            icBack.onSingleClick { requireActivity().onBackPressed() }
            // select_brand is used as a format string that takes the category name.
            tvTitle.text = getString(R.string.select_brand).format(category.name)
        }

        binding.run {
            hotBrandRecyclerView.adapter = hotBrandAdapter
            recyclerView.adapter = adapter
            sideBar.setOnTouchingLetterChangedListener(object :
                SideBar.OnTouchingLetterChangedListener {
                override fun onTouchingLetterChanged(s: String, isShow: Boolean) {
                    // The letter overlay shows while touching and hides when isShow is false, and
                    // no scroll happens in that case.
                    if (isShow) {
                        tvChar.text = s
                    }
                    tvChar.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
                    if (isShow) {
                        (adapter.items.indexOf(s)).let { index ->
                            if (index != -1) {
                                (recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
                                    index,
                                    0
                                )

                                ControlCenter.currentCategory?.let {
                                    if (it.id == Constants.CategoryID.AIR_CONDITIONER.value) {
                                        MobClickConfig.onEvent("Air_selection_page", "首字母跳转")
                                    } else {
                                        MobClickConfig.onEvent("TV_Select_Page", "首字母跳转")
                                    }
                                }
                            }
                        }
                    }
                }
            })
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Every emission replaces the whole item list and rebinds it with
                // notifyDataSetChanged.
                viewModel.hotBrandStateFlow.collect {
                    hotBrandAdapter.items = it
                    hotBrandAdapter.notifyDataSetChanged()
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.brandStateFlow.collect {
                    adapter.items = it
                    adapter.notifyDataSetChanged()
                }
            }
        }
        // The lists fill only when the flows emit. This call is what asks the view model for
        // brands of this category id.
        viewModel.getBrands(category.id)
        // Categories other than air conditioner and TV request no banner.
        if (category.id == Constants.CategoryID.AIR_CONDITIONER.value) {
            loadBannerAd(AdParameter.parameters.pageAcSelected)
        } else if (category.id == Constants.CategoryID.TV.value) {
            loadBannerAd(AdParameter.parameters.pageTvSelected)
        }
    }

    private fun loadBannerAd(bannerEnable: Boolean) {
        // The banner view passed to the callback is appended to adContainer, and bannerEnable goes
        // unchanged to AdManager.
        AdManager.loadBanner(requireActivity(),bannerEnable) {
            binding.adContainer.addView(it)
        }
    }
}
