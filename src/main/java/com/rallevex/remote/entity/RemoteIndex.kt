package com.rallevex.remote.entity

// One remote of json_data/remote_index or remote_index_stb; remoteMap names its ir_binaries/<remoteMap>.bin
data class RemoteIndex(
    val categoryId: Int,
    val brandId: Int,
    val cityCode: String?,
    val operatorId: String?,
    val operatorName: String?,
    val protocol: String,
    val remote: String,
    val remoteMap: String,
    val subCate: Int
)
