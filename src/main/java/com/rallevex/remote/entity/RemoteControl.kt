/*
 * Room entity describing one saved remote, with its category, brand, optional city and operator,
 * and its remote data strings.
 */
package com.rallevex.remote.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Leaving id at 0 lets Room generate it. The default name joins brandName and categoryName with no
 * separator, so "X1" and "TV" give "X1TV".
 */
@Entity(tableName = "RemoteControl")
data class RemoteControl(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0L,
    var sortTop: Int = 0,
    val categoryId: Int,
    val categoryName: String,
    val brandId: Int,
    val brandName: String,
    val cityCode: String?,
    val cityName: String?,
    val operatorId: String?,
    val operatorName: String?,
    var name: String = "${brandName}${categoryName}",
    val remote: String,
    val protocol: String,
    val remoteMap: String,
    val subCategory: Int
)
