/*
 * Room access to TVSTBStatus rows, which are inserted or updated whole but looked up and deleted
 * by their remote_id column.
 */
package com.rallevex.remote.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.rallevex.remote.control.TVSTBStatus

@Dao
interface RemoteControlStateDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(tvStbStatus: TVSTBStatus): Long

    @Update
    fun update(tvStbStatus: TVSTBStatus)

    /**
     * With limit 1, only one row is returned even if several share the remote_id, and no order
     * picks which one.
     */
    @Query("select * from TVSTBStatus where remote_id=:id limit 1")
    fun getTVSTBStatusByRemoteId(id: Long): TVSTBStatus

    @Query("delete from TVSTBStatus where remote_id=:id")
    fun delByRemoteId(id: Long)
}
