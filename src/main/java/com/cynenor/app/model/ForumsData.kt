/*
 * Combines a ForumGroup list with a map from String keys to ForumItem lists.
 */
package com.cynenor.app.model

data class ForumsData(val groups: List<ForumGroup>, val children: Map<String, List<ForumItem>>)
