/*
 * Carries tid, title, forum, total, is_vip and locked flags, and image strings.
 */
package com.cynenor.app.model

data class DetailData(
    val tid: Int,
    val title: String,
    val forum: String,
    val total: Int,
    val is_vip: Boolean,
    val locked: Boolean,
    val images: List<String>
)
