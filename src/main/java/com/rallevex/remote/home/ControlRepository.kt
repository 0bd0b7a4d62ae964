/*
 * Loads device categories from a bundled assets JSON file, gives the three known categories a
 * localized name and an icon, and exposes them and the stored remote controls as flows that run on
 * the IO dispatcher. Insert, update and delete go straight to the DAOs. Delete also removes the
 * saved state rows of that remote.
 */
package com.rallevex.remote.home

import com.google.gson.reflect.TypeToken
import com.rallevex.remote.R
import com.rallevex.remote.db.RemoteControlDb
import com.rallevex.remote.db.RemoteControlDao
import com.rallevex.remote.db.RemoteControlStateDao
import com.rallevex.remote.di.SingletonProvider
import com.rallevex.remote.entity.Category
import com.rallevex.remote.entity.RemoteControl
import com.rallevex.remote.utils.getString
import com.rallevex.remote.utils.getStringFromAssetsFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import net.irext.decode.sdk.utils.Constants

class ControlRepository {

    private val dao: RemoteControlDao by lazy {
        RemoteControlDb.instance.remoteControlDao()
    }

    /**
     * Only used by delete. The other DAO is resolved at construction anyway, because the controls
     * initializer below calls it.
     */
    private val statusDao: RemoteControlStateDao by lazy {
        RemoteControlDb.instance.remoteControlStateDao()
    }

    /**
     * This is a cold flow, so each collector re-reads and re-parses the asset and gets a new list.
     */
    val types: Flow<List<Category>> = flow {
        var list: List<Category> = SingletonProvider.gson.fromJson(
            getStringFromAssetsFile("control_type"),
            object : TypeToken<List<Category>>() {}.type
        )
        // indexed by category id
        val typeNames = listOf<String>(
            "",
            getString(R.string.air_conditioner),
            getString(R.string.tv),
            getString(R.string.stb)
        )

        // Items whose id matches none of the three branches keep whatever icRes and name the JSON
        // parse gave them.
        for (item in list) {
            when (item.id) {
                Constants.CategoryID.AIR_CONDITIONER.value -> {
                    item.icRes = R.drawable.ic_type_air_conditioner
                    // Position 0 of typeNames is filler, so a category id reads the entry at its
                    // own position. This only works while the constants match those positions.
                    item.name = typeNames[item.id]
                }
                Constants.CategoryID.TV.value -> {
                    item.icRes = R.drawable.ic_type_tv
                    item.name = typeNames[item.id]
                }
                Constants.CategoryID.STB.value -> {
                    item.icRes = R.drawable.ic_type_stb
                    item.name = typeNames[item.id]
                }
            }
        }

        emit(list)
    }.flowOn(Dispatchers.IO)

    val controls: Flow<List<RemoteControl>> = dao.getAllFlow().flowOn(Dispatchers.IO)

    /**
     * These calls run on the caller's thread. Unlike the flows, nothing here switches to IO.
     */
    fun insert(remoteControl: RemoteControl): Long {
        return dao.insert(remoteControl)
    }

    fun update(remoteControl: RemoteControl) {
        dao.update(remoteControl)
    }

    /**
     * The remote's row is removed first, then every state row keyed by the same id.
     */
    fun delete(remoteControl: RemoteControl) {
        dao.del(remoteControl)
        statusDao.delByRemoteId(remoteControl.id)
    }
}
