/*
 * Immutable record whose fields all have defaults, so OrderData() builds an empty instance; money
 * is the only numeric field and is a Float.
 */
package com.cynenor.app.model

data class OrderData(
    val appId: String = "",
    val timeStamp: String = "",
    val nonceStr: String = "",
    val packageStr: String = "",
    val paySign: String = "",
    val buyid: String = "",
    val orderInfo: String = "",
    val money: Float = 0f,
    val name: String = ""
)
