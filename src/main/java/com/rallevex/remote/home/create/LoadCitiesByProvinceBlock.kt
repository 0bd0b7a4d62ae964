/*
 * Loads the cities of one province from a JSON file under json_data/city_stb and stores the parsed
 * list in the view model's _stbOperatorStateFlow.
 */
package com.rallevex.remote.home.create

import com.rallevex.remote.di.SingletonProvider
import com.rallevex.remote.utils.getStringFromFile
import java.io.File
import kotlinx.coroutines.CoroutineScope
import pritaro.basic.util.AppContext

internal class LoadCitiesByProvinceBlock(
    private val province: Province,
    private val model: ControlCreateViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Cities are stored per province, keyed by the first two digits of the province code
        val json = province.code.substring(0, 2).let {
            File(
                File(AppContext.get().filesDir, "json_data"),
                "city_stb"
            ).let { dir -> File(dir, it) }
        }.getStringFromFile()

        val citiesByProvinceList: List<StbCity> = SingletonProvider.gson
            .fromJson(json, CitiesByProvinceListType().type)

        model._stbOperatorStateFlow.value = citiesByProvinceList
    }
}
