/*
 * Loads the remote indexes for one set-top-box operator from JSON, turns each one into a remote
 * control through the view model, and publishes that list paired with false.
 */
package com.rallevex.remote.home.create

import com.rallevex.remote.di.SingletonProvider
import com.rallevex.remote.entity.RemoteIndex
import com.rallevex.remote.entity.StbOperator
import com.rallevex.remote.utils.getStringFromFile
import java.io.File
import kotlinx.coroutines.CoroutineScope
import pritaro.basic.util.AppContext

internal class LoadControlsByStbOperatorBlock(
    private val stbOperator: StbOperator,
    private val model: ControlCreateViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val cityCode = stbOperator.cityCode
        val operatorId = stbOperator.operatorId

        val json = File(
            File(AppContext.get().filesDir, "json_data"),
            "remote_index_stb"
        ).let { File(it, "${cityCode}_$operatorId") }.getStringFromFile()

        val stbControls = SingletonProvider.gson
            .fromJson<List<RemoteIndex>>(json, StbControlsListType().type)
            .map { model.createRemoteControl(it) }

        model._brandControlsStateFlow.value = false to stbControls
    }
}
