/*
 * Reads the brand list for one control type from a JSON file and publishes the parsed list to two
 * view-model state flows.
 */
package com.rallevex.remote.home.create

import com.rallevex.remote.di.SingletonProvider
import com.rallevex.remote.entity.Brand
import com.rallevex.remote.utils.getStringFromFile
import java.io.File
import kotlinx.coroutines.CoroutineScope
import pritaro.basic.util.AppContext

internal class LoadBrandsBlock(
    private val controlTypeId: Int,
    private val model: ControlCreateViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val json = File(
            File(AppContext.get().filesDir, "json_data"),
            "brand"
        ).let {
            // For controlTypeId 3 the file read is filesDir/json_data/brand/3.
            File(it, controlTypeId.toString())
        }.getStringFromFile()

        val brands: List<Brand> =
            SingletonProvider.gson.fromJson(json, BrandListType().type)

        // Both flows receive the same list instance, and a StateFlow skips the update if the new
        // value equals its current one.
        model._brandStateFlow.value = brands
        model._hotBrandStateFlow.value = brands
    }
}
