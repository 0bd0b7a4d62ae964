/*
 * Screen for choosing a set-top-box operator. It asks for location and hands the last known
 * location to the ControlCreateViewModel it shares with the activity. The list shows whatever
 * stbOperatorStateFlow holds, and the binder registered for each item's class draws that item.
 * Taps call back into the view model; tapping an operator stores it in ControlCenter and moves on
 * to CreateControlFragment.
 */
package com.rallevex.remote.home.create

import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cc.taylorzhang.singleclick.onSingleClick
import com.drakeet.multitype.MultiTypeAdapter
import com.rallevex.remote.R
import com.rallevex.remote.control.ControlCenter
import com.rallevex.remote.databinding.FragmentLocationStbBinding
import com.rallevex.remote.entity.StbOperator
import com.rallevex.remote.utils.requestPermission
import com.rallevex.remote.utils.startAppSettings
import com.rallevex.remote.utils.viewBindingFragment
import kotlinx.coroutines.launch

class LocationSTBFragment : Fragment(R.layout.fragment_location_stb) {
    private val binding: FragmentLocationStbBinding by viewBindingFragment()
    private val viewModel: ControlCreateViewModel by activityViewModels()

    private val adapter = MultiTypeAdapter()

    private fun onOperatorItemClick(stbOperator: StbOperator) {
        ControlCenter.currentStbOperator = stbOperator
        // Not added to the back stack. The choice travels through ControlCenter, set just above,
        // and not through fragment arguments.
        parentFragmentManager
            .beginTransaction()
            .replace(android.R.id.content, CreateControlFragment())
            .commit()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each item of the flow's list must be one of these classes; a plain String item uses
        // OtherViewBinder.
        adapter.register(StbOperator::class.java, OperatorViewBinder(::onOperatorItemClick))
        adapter.register(String::class.java, OtherViewBinder { viewModel.getProvinces() })
        adapter.register(Province::class.java, ProvinceViewBinder { viewModel.getCitiesByProvince(it) })
        adapter.register(StbCity::class.java, CityViewBinder { viewModel.getOperatorByCity(it) })
        adapter.register(NoLocationPermission::class.java, NoLocationPermissionViewBinder { startAppSettings() })
        adapter.register(UnKnownLocation::class.java, UnKnownLocationViewBinder { viewModel.getProvinces() })

        binding.titleBar.run {
            icBack.onSingleClick { requireActivity().onBackPressed() }
            tvTitle.text = getString(R.string.operator)
        }
        binding.recyclerView.adapter = adapter

        lifecycleScope.launch {
            // Collects only while started and starts again on restart, so updates do not reach a
            // stopped screen.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.stbOperatorStateFlow.collect {
                    // Each emission replaces the whole list, so the whole adapter is redrawn.
                    adapter.items = it
                    adapter.notifyDataSetChanged()
                }
            }
        }

        // Both location permissions are requested, and onGranted runs only when all are granted.
        // If only approximate location is allowed, the denied callback still locates, because
        // coarse is in granted.
        requestPermission()
            .setPermissionDeniedCallback { _, granted ->
                // the approximate location is enough to find the city
                if (Manifest.permission.ACCESS_COARSE_LOCATION in granted) locate() else viewModel.noLocationPermission()
            }
            .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, onGranted = ::locate)
    }

    private fun locate() {
        val locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Asks only enabled providers, and only for their last known location. No new location is
        // requested, so a null goes to the view model when no provider has one.
        val location = locationManager.getProviders(true)
            .firstNotNullOfOrNull { locationManager.getLastKnownLocation(it) }
        viewModel.getOperatorBy(location)
    }
}
