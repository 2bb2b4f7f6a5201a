/*
 * A category with fid and name; icon is empty unless supplied.
 */
package com.cynenor.app.model

data class Category(val fid: Int, val name: String, val icon: String = "")
