package com.rallevex.remote.entity

// assets/control_type holds only the ids; ControlRepository sets name and icon
data class Category(
    val id: Int = 0,
    var name: String = "",
    var icRes: Int = 0
)
