/*
 * Immutable thread summary in which only tid and title are required; the other fields default to
 * empty strings or zero, and dateline is a Long.
 */
package com.cynenor.app.model

data class ThreadItem(
    val tid: Int,
    val title: String,
    val author: String = "",
    val avatar: String = "",
    val forum: String = "",
    val views: Int = 0,
    val replies: Int = 0,
    val dateline: Long = 0,
    val cover: String = ""
)
