/*
 * Room access to the RemoteControl table: one-shot reads, a Flow of every row, and inserts that
 * overwrite a row whose primary key already exists.
 */
package com.rallevex.remote.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.rallevex.remote.entity.RemoteControl
import kotlinx.coroutines.flow.Flow

@Dao
interface RemoteControlDao {
    @Query("select * from RemoteControl where id=:id")
    fun getById(id: Long): RemoteControl

    @Query("select * from RemoteControl")
    fun getAll(): List<RemoteControl>

    @Query("select * from RemoteControl")
    fun getAllFlow(): Flow<List<RemoteControl>>

    /**
     * REPLACE removes the clashing row and inserts the new one; the returned Long is the new row's
     * id, generated when id was 0.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(remoteControl: RemoteControl): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun inserts(remoteControls: List<RemoteControl>)

    @Update
    fun update(remoteControl: RemoteControl)

    @Delete
    fun del(remoteControl: RemoteControl)
}
