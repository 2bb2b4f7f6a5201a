/*
 * Checks browsing against the stub server: the home tab's lists and the screens its taps open, the
 * forum tab's groups, thread lists by forum, keyword and page, and the detail screen's locked and
 * paid states. Most taps are checked through started(), which pops the next intent an activity
 * launched, so each assertion sees only the intent from the tap just before it. One test binds
 * adapters by hand to check that reused rows lose their previous images.
 */
package com.cynenor.app

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.cynenor.app.model.Category
import com.cynenor.app.model.ForumItem
import com.cynenor.app.model.ThreadItem
import com.cynenor.app.ui.CircleCatAdapter
import com.cynenor.app.ui.ForumAdapter
import com.cynenor.app.ui.ThreadAdapter
import com.cynenor.app.ui.WaterfallAdapter
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.robolectric.Robolectric

class BrowseTest : AppTest() {

    @Test fun homeShowsServerContentAndOpensScreens() {
        val main = openMain()
        val rvThreads = main.findViewById<RecyclerView>(R.id.rvThreads)!!
        val banner = main.findViewById<ViewPager2>(R.id.vpBanner)!!
        val rvCats = main.findViewById<RecyclerView>(R.id.rvCategories)!!
        val swipe = main.findViewById<SwipeRefreshLayout>(R.id.swipe)!!
        // Rows are counted only once the refresh indicator is off; each later switch to hot or
        // elite waits on the same indicator before rows are read.
        waitFor("home") { !swipe.isRefreshing }
        assertEquals(10, rvThreads.adapter!!.itemCount)
        assertEquals(4, banner.adapter!!.itemCount)
        assertEquals(4, main.findViewById<TabLayout>(R.id.tabBanner)!!.tabCount)
        assertEquals(6, rvCats.adapter!!.itemCount)

        // ViewPager2 keeps its pages in an internal RecyclerView that is its first child, so
        // clicking row 0 of it taps the first banner.
        clickRow(banner.getChildAt(0) as RecyclerView, 0)
        started(main).let { assertEquals(DetailActivity::class.java.name to 1030, it.component!!.className to it.getIntExtra("tid", 0)) }
        main.findViewById<TextView>(R.id.tvHot)!!.performClick()
        waitFor("hot") { !swipe.isRefreshing }
        clickRow(rvThreads, 0)
        assertEquals(1021, started(main).getIntExtra("tid", 0))
        main.findViewById<TextView>(R.id.tvElite)!!.performClick()
        waitFor("elite") { !swipe.isRefreshing }
        assertEquals(8, rvThreads.adapter!!.itemCount)

        clickRow(rvCats, 0)
        started(main).let { assertEquals(11 to "清新写真", it.getIntExtra("fid", 0) to it.getStringExtra("title")) }
        val search = main.findViewById<EditText>(R.id.etSearch)!!
        // The surrounding spaces are trimmed before the keyword goes into the intent, so the extra
        // holds only the word itself.
        search.setText(" 壁纸 ")
        search.performClick()
        assertEquals("壁纸", started(main).getStringExtra("keyword"))
    }

    /** A row rebound to an item without images must not keep, or later get, the last item's images. */
    @Test fun reboundRowsDropThePreviousImages() {
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A bare activity gives the view holders a real parent to be created in and attached to,
        // without any app screen.
        val parent = LinearLayout(screen).apply { orientation = LinearLayout.VERTICAL; screen.setContentView(this) }
        val base = server.baseUrl.replace("miniapp_api/", "img/")
        // Builds a stub image URL from a colour: red 0xffaa0000 masked with 0xffffff gives
        // 0xaa0000, formatted as aa0000, so the URL ends in 64x64/aa0000.png.
        fun url(rgb: Int, size: String = "64x64") = "$base$size/%06x.png".format(rgb and 0xffffff)
        fun centre(iv: ImageView) = (iv.drawable as? BitmapDrawable)?.bitmap?.run { getPixel(width / 2, height / 2) }
        fun <VH : RecyclerView.ViewHolder> check(rgb: Int, adapter: RecyclerView.Adapter<VH>, images: (VH) -> List<ImageView>) {
            // Two holders: reused gets item 0 and then item 1 at once, so a late image for item 0
            // could land in it; other gets item 0 alone and shows when those images have arrived.
            val (reused, other) = List(2) { adapter.onCreateViewHolder(parent, 0).also { parent.addView(it.itemView) } }
            adapter.onBindViewHolder(reused, 0)
            adapter.onBindViewHolder(reused, 1)
            adapter.onBindViewHolder(other, 0)
            waitFor("the images") { images(other).all { centre(it) == rgb } }
            val settled = System.currentTimeMillis() + 500
            // A further half second lets any reply for reused's first binding arrive before its
            // images are checked.
            waitFor("late replies") { System.currentTimeMillis() > settled }
            images(reused).forEach { assertNotEquals(rgb, centre(it)) }
        }
        // The literals are Long because they exceed Int's range; toInt keeps the same bits, which
        // match the opaque ARGB value getPixel returns.
        val (red, green, blue, olive) = listOf(0xffaa0000, 0xff00aa00, 0xff0000aa, 0xffaaaa00).map { it.toInt() }
        check(red, ThreadAdapter(listOf(ThreadItem(1, "a", avatar = url(red), cover = url(red, "600x300")), ThreadItem(2, "b"))) {}) {
            listOf(it.b.ivAvatar, it.b.ivCover)
        }
        check(green, WaterfallAdapter(listOf(ThreadItem(1, "a", cover = url(green, "600x300")), ThreadItem(2, "b"))) {}) { listOf(it.b.ivCover) }
        check(blue, CircleCatAdapter(listOf(Category(1, "a", url(blue)), Category(2, "b"))) {}) { listOf(it.b.ivIcon) }
        check(olive, ForumAdapter(listOf(ForumItem(1, "a", 0, 0, 0, url(olive)), ForumItem(2, "b", 0, 0, 0, ""))) {}) { listOf(it.b.ivIcon) }
    }

    @Test fun forumsShowGroupsAndOpenAForum() {
        val main = openMain(R.id.nav_category)
        val rvForums = main.findViewById<RecyclerView>(R.id.rvForums)!!
        waitFor("forums") { rvForums.adapter?.itemCount == 2 }
        fun firstForum() = row(rvForums, 0).findViewById<TextView>(R.id.tvName).text.toString()
        assertEquals("清新写真", firstForum())

        val rvGroups = main.findViewById<RecyclerView>(R.id.rvGroups)!!
        // Position 2 is the third group; its row becomes selected and the forum list changes to
        // that group's forums.
        clickRow(rvGroups, 2)
        waitFor("group 3") { firstForum() == "原创插画" }
        assertEquals(true, row(rvGroups, 2).isSelected)
        clickRow(rvForums, 1)
        started(main).let {
            assertEquals(ThreadsActivity::class.java.name, it.component!!.className)
            assertEquals(32 to "动漫壁纸", it.getIntExtra("fid", 0) to it.getStringExtra("title"))
        }
    }

    @Test fun threadsByForumByKeywordAndNextPage() {
        fun open(intent: Intent) = Robolectric.buildActivity(ThreadsActivity::class.java, intent).setup().get()
        val forum = open(Intent().putExtra("fid", 11).putExtra("title", "清新写真"))
        waitFor("forum threads") { forum.findViewById<RecyclerView>(R.id.rvThreads)!!.adapter!!.itemCount == 6 }
        assertEquals("清新写真", forum.findViewById<TextView>(R.id.tvTitle)!!.text.toString())

        val search = open(Intent().putExtra("keyword", "壁纸"))
        waitFor("found threads") { search.findViewById<RecyclerView>(R.id.rvThreads)!!.adapter!!.itemCount == 5 }
        assertEquals("搜索：壁纸", search.findViewById<TextView>(R.id.tvTitle)!!.text.toString())

        val all = open(Intent())
        val rv = all.findViewById<RecyclerView>(R.id.rvThreads)!!
        waitFor("page 1") { rv.adapter!!.itemCount == 10 }
        // Showing the last of the first 10 rows asks for the next page, which is appended, so 10
        // rows become 20.
        rv.scrollToPosition(9)
        waitFor("page 2") { rv.adapter!!.itemCount == 20 }
    }

    @Test fun detailLocksVipSetOpensViewerAndUnlocksWhenPaid() {
        login()
        val detail = Robolectric.buildActivity(DetailActivity::class.java, Intent().putExtra("tid", 1003)).setup().get()
        val rv = detail.findViewById<RecyclerView>(R.id.rvImages)!!
        val vipBanner = detail.findViewById<LinearLayout>(R.id.layoutVip)!!
        waitFor("detail") { rv.adapter!!.itemCount > 0 }
        assertEquals("海边白裙写真 · 完整版  [12P]", detail.findViewById<TextView>(R.id.tvDetailTitle)!!.text.toString())
        // The title says 12 pictures, but only 5 are listed while the VIP banner is shown.
        assertEquals(5, rv.adapter!!.itemCount)
        assertEquals(View.VISIBLE, vipBanner.visibility)

        clickRow(rv, 2)
        started(detail).let {
            assertEquals(ImageViewerActivity::class.java.name, it.component!!.className)
            // The viewer gets the tapped index and the URLs of the 5 images listed at that moment.
            assertEquals(2 to 5, it.getIntExtra("index", 0) to it.getStringArrayListExtra("urls")!!.size)
        }

        // Paying through the sheet opened from the VIP button makes the detail show all 12 images
        // and hide the banner.
        payWithAlipay(paySheet(detail.findViewById(R.id.btnBecomeVip)!!))
        waitFor("all images") { rv.adapter!!.itemCount == 12 }
        assertEquals(View.GONE, vipBanner.visibility)

        // An unknown tid is reported only as a toast; no other state is asserted.
        Robolectric.buildActivity(DetailActivity::class.java, Intent().putExtra("tid", 9999)).setup()
        waitFor("the error") { toast() == "帖子不存在" }
    }
}
