package com.rallevex.remote.entity

// Province and StbCity of json_data/province_stb and city_stb; the code of a province starts with
// the two digits that name its city_stb file
open class City(
    val code: String = "",
    val name: String = "",
    val latitude: Double = 0.0,
    val longitude: Double = 0.0
)
