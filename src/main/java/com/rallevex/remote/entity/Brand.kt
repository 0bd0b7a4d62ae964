/*
 * A brand, made of its numeric id and its display name.
 */
package com.rallevex.remote.entity

data class Brand(
    val id: Int,
    val name: String
)
