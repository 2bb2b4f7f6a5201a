/*
 * Pairs a total count with a list of ThreadItem; total is stored separately and is not computed
 * from the list's size.
 */
package com.cynenor.app.model

data class SearchData(
    val total: Int,
    val list: List<ThreadItem>
)
