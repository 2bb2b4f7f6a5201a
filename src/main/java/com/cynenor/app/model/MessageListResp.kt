package com.cynenor.app.model

/**
 * list may be missing, which MessageActivity reads as empty.
 */
data class MessageListResp(val list: List<MessageItem>?)
