/*
 * A set-top-box operator, by id and name, for the city cityCode.
 */
package com.rallevex.remote.entity

data class StbOperator(
    val cityCode: String,
    val operatorId: String,
    val operatorName: String
)
