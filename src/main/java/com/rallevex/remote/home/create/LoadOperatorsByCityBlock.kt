/*
 * Loads the set-top-box operators of one city from json_data/operator_stb/<city code>, adds one
 * localized string after them and publishes the resulting list to the view model.
 */
package com.rallevex.remote.home.create

import com.rallevex.remote.R
import com.rallevex.remote.di.SingletonProvider
import com.rallevex.remote.entity.StbOperator
import com.rallevex.remote.utils.getStringFromFile
import com.rallevex.remote.utils.getString
import java.io.File
import kotlinx.coroutines.CoroutineScope
import pritaro.basic.util.AppContext

internal class LoadOperatorsByCityBlock(
    private val city: StbCity,
    private val model: ControlCreateViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val json = city.code.let {
            File(
                File(AppContext.get().filesDir, "json_data"),
                "operator_stb"
            ).let { dir -> File(dir, it) }
        }.getStringFromFile()

        // The operator list ends with an "other operator" entry
        val operatorList = SingletonProvider.gson
            .fromJson<List<StbOperator>>(json, StbOperatorListType().type)
            .toMutableList<Any>()
            .apply { add(getString(R.string.other_operator)) }

        model._stbOperatorStateFlow.value = operatorList
    }
}
