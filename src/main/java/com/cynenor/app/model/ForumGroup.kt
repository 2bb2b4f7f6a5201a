/*
 * A value pair of an Int fid and a name string.
 */
package com.cynenor.app.model

data class ForumGroup(val fid: Int, val name: String)
