/*
 * Backs the remote-creation screens by loading JSON catalogs from the app's files directory on the
 * IO dispatcher. It publishes brands, province, city and operator choices, and candidate remote
 * controls through StateFlows. Several loads are handed to block objects together with this view
 * model. Building and saving remotes reads ControlCenter's current category and brand, so a
 * category must be selected first. The index-based calls, saveRemoteControl and power, address the
 * list last published in brandControlsStateFlow.
 */
package com.rallevex.remote.home.create

import android.app.Activity
import android.location.Location
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rallevex.remote.control.AirConditionerActivity
import com.rallevex.remote.control.ControlCenter
import com.rallevex.remote.control.TVActivity
import com.rallevex.remote.db.RemoteControlDb
import com.rallevex.remote.di.SingletonProvider
import com.rallevex.remote.entity.Brand
import com.rallevex.remote.entity.RemoteControl
import com.rallevex.remote.entity.RemoteIndex
import com.rallevex.remote.entity.StbOperator
import com.rallevex.remote.utils.getStringFromFile
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.irext.decode.sdk.bean.ACStatus
import net.irext.decode.sdk.utils.Constants
import pritaro.basic.util.AppContext

class ControlCreateViewModel(

) : ViewModel() {

    /**
     * Set by getOperatorByCity and cleared when the location is unknown; createRemoteControl
     * copies its name into cityName.
     */
    private var currentCity: StbCity? = null
    /**
     * Raw source behind brandStateFlow, which exposes it through SortedBrandFlow.
     */
    internal val _brandStateFlow = MutableStateFlow<List<Brand>>(emptyList())
    internal val _hotBrandStateFlow = MutableStateFlow<List<Brand>>(emptyList())


    // 热门品牌
    val hotBrandStateFlow: StateFlow<List<Brand>> = HotBrandFlow(_hotBrandStateFlow).stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        emptyList()
    )
    // 所有品牌、机顶盒控制器列表
    val brandStateFlow: StateFlow<List<Any>> = SortedBrandFlow(_brandStateFlow).stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        emptyList()
    )
    // 同一品牌控制器
    internal val _brandControlsStateFlow =
        MutableStateFlow<Pair<Boolean, List<RemoteControl>>>(true to emptyList())
    /**
     * The flag starts as true, and getControlsByBrandId always publishes false alongside its list.
     */
    val brandControlsStateFlow: StateFlow<Pair<Boolean, List<RemoteControl>>> = _brandControlsStateFlow

    /**
     * One list of Any is shared by provinces, cities, operators and the UnKnownLocation and
     * NoLocationPermission markers, so each load replaces the previous step's choices.
     */
    internal val _stbOperatorStateFlow = MutableStateFlow<List<Any>>(emptyList())

    // 机顶盒运营商
    val stbOperatorStateFlow: StateFlow<List<Any>> = _stbOperatorStateFlow

    /**
     * Indexes passed to saveRemoteControl and power refer to positions in this list.
     */
    fun getRemoteControls() = brandControlsStateFlow.value.second
    fun getProvinces() {
        val currentCate = ControlCenter.currentCategory
        // Provinces are loaded only when the current category is the set-top-box one; otherwise
        // nothing is published.
        if (currentCate != null && currentCate.id == Constants.CategoryID.STB.value) {
            viewModelScope.launch(Dispatchers.IO) {
                val str = getStringFromFile(
                    File(
                        AppContext.get().filesDir,
                        "json_data/province_stb"
                    )
                )
                val data: List<Province> =
                    SingletonProvider.gson.fromJson(str, ProvinceListType().type)
                _stbOperatorStateFlow.value = data
            }
        }
    }

    fun getCitiesByProvince(province: Province) {
        viewModelScope.launch(
            Dispatchers.IO,
            block = LoadCitiesByProvinceBlock(province, this)
        )
    }

    fun getOperatorByCity(city: StbCity) {
        // Stored before launching so that remotes built later carry this city's name.
        currentCity = city
        viewModelScope.launch(
            Dispatchers.IO,
            block = LoadOperatorsByCityBlock(city, this)
        )
    }

    fun getBrands(controlTypeId: Int) {
        viewModelScope.launch(
            Dispatchers.IO,
            block = LoadBrandsBlock(controlTypeId, this)
        )
    }

    fun getControlsByBrandId(id: Int) {
        val cCate: com.rallevex.remote.entity.Category? = ControlCenter.currentCategory
        // Without a current category the file path cannot be built, so the call does nothing.
        if (cCate == null) return
        viewModelScope.launch(Dispatchers.IO) {
            // The brand list mixes Brand with other entries, so the type check comes before the id
            // compare; an unknown id publishes an empty list.
            val b = brandStateFlow.value.firstOrNull { it is Brand && it.id == id }
            val controls = if (b != null) {
                // 根据品牌获取品牌控制器列表
                val str = getStringFromFile(
                    File(
                        AppContext.get().filesDir,
                        "json_data/remote_index/${cCate.id}_${id}"
                    )
                )
                val remoteIndexes: List<RemoteIndex> =
                    SingletonProvider.gson.fromJson(str, BrandControlsListType().type)
                remoteIndexes.map { ri ->
                    createRemoteControl(ri)
                }
            } else {
                emptyList()
            }
            _brandControlsStateFlow.value = false to controls
        }
    }

    fun getControlsByStbOperator(stbOperator: StbOperator) {
        viewModelScope.launch(
            Dispatchers.IO,
            block = LoadControlsByStbOperatorBlock(stbOperator, this)
        )
    }

    /**
     * Throws if no current category is set; the brand name falls back to an empty string when no
     * current brand is set.
     */
    internal fun createRemoteControl(currentRemoteIndex: RemoteIndex): RemoteControl {
        return RemoteControl(
            categoryId = currentRemoteIndex.categoryId,
            categoryName = ControlCenter.currentCategory!!.name,
            brandId = currentRemoteIndex.brandId,
            brandName = ControlCenter.currentBrand?.name ?: "",
            cityCode = currentRemoteIndex.cityCode,
            cityName = currentCity?.name,
            operatorId = currentRemoteIndex.operatorId,
            operatorName = currentRemoteIndex.operatorName,
            protocol = currentRemoteIndex.protocol,
            remote = currentRemoteIndex.remote,
            remoteMap = currentRemoteIndex.remoteMap,
            subCategory = currentRemoteIndex.subCate
        )
    }

    suspend fun saveRemoteControl(index: Int): Class<out Activity>? = withContext(Dispatchers.IO) {
        var cls: Class<out Activity>? = null
        // tryRename may change the control's name before it is inserted, so a duplicate label gets
        // a numeric suffix.
        val c = getRemoteControls()[index]
        val dao = RemoteControlDb.instance.remoteControlDao()
        tryRename(c, dao.getAll())
        val id = dao.insert(c)
        // An id of -1 means no row was inserted, and the method then returns null.
        if (id != -1L) {
            // Re-reads the stored row so ControlCenter holds the persisted version rather than the
            // unsaved candidate.
            val rc = dao.getById(id)
            ControlCenter.currentRemoteControl = rc
            // Air conditioners open AirConditionerActivity, TV and set-top boxes share TVActivity,
            // and any other category gets no screen.
            cls = when (ControlCenter.currentCategory?.id) {
                Constants.CategoryID.AIR_CONDITIONER.value -> {
                    AirConditionerActivity::class.java
                }

                Constants.CategoryID.TV.value,
                Constants.CategoryID.STB.value -> {
                    TVActivity::class.java
                }

                else -> {
                    null
                }
            }
        }
        return@withContext cls
    }

    /**
     * Appends one more than the highest existing numeric suffix, e.g. with "Sony" and "Sony_2"
     * saved, a new "Sony" becomes "Sony_3".
     */
    private fun tryRename(rc: RemoteControl, source: List<RemoteControl>) {
        val cc = source.filter { it.name.contains(rc.name) }
        if (cc.isEmpty()) return
        // A single match that only contains the name, such as "Sony TV", is not a clash, so the
        // name is kept.
        if (cc.size == 1 && cc.first().name != rc.name) return
        var i = 0
        cc.forEach { c ->
            try {
                // "name" counts as 1, "name_2" or "name2" as 2
                val nt = c.name.replace(rc.name, "").removePrefix("_").ifEmpty { "1" }.toInt()
                if (nt > i) {
                    i = nt
                }
            } catch (_: Throwable) {

            }
        }
        // No numeric match was found, so the name stays unchanged.
        if (i == 0) return
        rc.name = rc.name + "_" + (i + 1)
    }

    fun power(index: Int) {
        // A negative index means no selection and sends nothing.
        if (index > -1) {
            val currentControl = getRemoteControls()[index]
            ControlCenter.currentRemoteControl = currentControl
            ControlCenter.loadRemoteControl()
            val acStatus = ACStatus()
            // Air conditioners get an explicit power-on state; other categories send a default
            // ACStatus.
            if (currentControl.categoryId == Constants.CategoryID.AIR_CONDITIONER.value) {
                acStatus.acPower = Constants.ACPower.POWER_ON.value
            }
            ControlCenter.sendCmdCode(0, acStatus, false)
        }
    }

    fun getOperatorBy(location: Location?) {
        if (location == null) {
            currentCity = null
            _stbOperatorStateFlow.value = listOf(UnKnownLocation)
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            // A missing directory gives null from listFiles, which falls through to
            // UnKnownLocation.
            val dir = File(AppContext.get().filesDir, "json_data/city_stb")
            val files = dir.listFiles()?.toList() ?: emptyList()
            var city: StbCity? = null
            for (f in files) {
                val str = getStringFromFile(f)
                val cityList: MutableList<StbCity> =
                    SingletonProvider.gson.fromJson(str, StbCityListType().type)
                // Coordinates are compared after truncating to whole degrees, e.g. 39.9 and 116.4
                // match a city stored at 39.2 and 116.8; the first match wins and stops the file
                // scan.
                city = cityList.firstOrNull {
                    it.latitude.toInt() == location.latitude.toInt()
                            && it.longitude.toInt() == location.longitude.toInt()
                }
                if (city != null) {
                    break
                }
            }
            if (city != null) {
                // Launches a second coroutine that loads that city's operators and records it as
                // currentCity.
                getOperatorByCity(city)
            } else {
                currentCity = null
                _stbOperatorStateFlow.value = listOf(UnKnownLocation)
            }
        }
    }

    fun noLocationPermission() {
        // Replaces the operator choices with a marker entry instead of loading data.
        _stbOperatorStateFlow.value = listOf(NoLocationPermission)
    }
}
