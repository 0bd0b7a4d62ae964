/*
 * A Room entity that stores the last known channel for a remote, with at most one row per
 * remote_id because of the unique index.
 */
package com.rallevex.remote.control

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "TVSTBStatus", indices = [Index(value = ["remote_id"], unique = true)]
)
data class TVSTBStatus(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "remote_id") val remoteId: Long,
    var channel: Int = 0,
)
