/*
 * Immutable record of one product; unlike OrderData, its money is kept as a String rather than a
 * number.
 */
package com.cynenor.app.model

data class Product(
    val aid: Int,
    val pname: String,
    val rank: Int,
    val exptime: Int,
    val money: String
)
