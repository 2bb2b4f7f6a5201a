package com.cynenor.app.model

/**
 * addtime is in seconds; reply and reply_admin are set once an admin has answered (is_reply 1).
 */
data class MessageItem(
    val content: String,
    val addtime: Long,
    val is_reply: Int = 0,
    val reply: String? = null,
    val reply_admin: String? = null
)
