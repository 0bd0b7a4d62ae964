/*
 * Room database holding remote rows and their TVSTBStatus rows, with one DAO per table, reached
 * through a lazily built singleton that uses the application context.
 */
package com.rallevex.remote.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.rallevex.remote.control.TVSTBStatus
import com.rallevex.remote.entity.RemoteControl
import pritaro.basic.util.AppContext

@Database(
    entities = [RemoteControl::class, TVSTBStatus::class],
    version = 1,
    exportSchema = false
)
abstract class RemoteControlDb : RoomDatabase() {
    abstract fun remoteControlDao(): RemoteControlDao
    abstract fun remoteControlStateDao(): RemoteControlStateDao

    companion object {
        val instance: RemoteControlDb by lazy {
            // No migrations are added, so when the version number changes all tables are dropped
            // and recreated, losing the stored remotes.
            Room.databaseBuilder(AppContext.get(), RemoteControlDb::class.java, "remote_control.db")
                .fallbackToDestructiveMigration()
                .build()
        }
    }
}
