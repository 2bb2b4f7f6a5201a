/*
 * Groups a forum string and a total count with a list of ThreadItem.
 */
package com.cynenor.app.model

data class CategoryData(val forum: String, val total: Int, val list: List<ThreadItem>)
