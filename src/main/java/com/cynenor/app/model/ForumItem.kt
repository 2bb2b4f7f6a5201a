/*
 * Forum entry holding fid, name, icon and threads, posts, todayposts counts.
 */
package com.cynenor.app.model

data class ForumItem(
    val fid: Int,
    val name: String,
    val threads: Int,
    val posts: Int,
    val todayposts: Int,
    val icon: String
)
