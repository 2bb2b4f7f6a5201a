/*
 * Immutable record holding mid, uname, userid, rank and is_vip, plus exptime, which defaults to 0
 * when omitted.
 */
package com.cynenor.app.model

data class Member(
    val mid: Int,
    val uname: String,
    val userid: String,
    val rank: Int,
    val is_vip: Boolean,
    val exptime: Int = 0
)
