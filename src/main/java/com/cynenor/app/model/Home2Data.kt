/*
 * Bundles banner items, categories, a ThreadItem list and an Int page together.
 */
package com.cynenor.app.model

data class Home2Data(val banner: List<BannerItem>, val categories: List<Category>, val list: List<ThreadItem>, val page: Int)
