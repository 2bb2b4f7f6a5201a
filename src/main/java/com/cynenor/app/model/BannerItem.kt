/*
 * One banner entry holding a tid, a title and an image string.
 */
package com.cynenor.app.model

data class BannerItem(val tid: Int, val title: String, val image: String)
