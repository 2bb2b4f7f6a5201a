/*
 * Shows the home screen: a banner pager with a tab indicator, a three-column category grid and a
 * thread list, all filled from one ApiClient.home2 call. The three lists are fields that the
 * adapters also hold, so loadHome clears and refills them in place and then notifies each adapter.
 * A tab tap sets curType and resets page to 1 before reloading, while pull to refresh reloads with
 * the current values. Banner and thread taps open DetailActivity by tid, and category taps open
 * ThreadsActivity with fid and title.
 */
package com.cynenor.app.ui

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.cynenor.app.DetailActivity
import com.cynenor.app.R
import com.cynenor.app.ThreadsActivity
import com.cynenor.app.api.ApiClient
import com.cynenor.app.databinding.FragmentHomeBinding
import com.cynenor.app.model.BannerItem
import com.cynenor.app.model.Category
import com.cynenor.app.model.ThreadItem

class HomeFragment : Fragment() {
    private var _b: FragmentHomeBinding? = null
    /**
     * Throws if used while _b is null, that is, before onCreateView or after onDestroyView.
     */
    private val b get() = _b!!
    private val banners = mutableListOf<BannerItem>()
    private val cats = mutableListOf<Category>()
    private val threads = mutableListOf<ThreadItem>()
    /**
     * Sent to home2 together with curType; switchTab resets it to 1.
     */
    private var page = 1
    private var curType = "latest"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View {
        _b = FragmentHomeBinding.inflate(inflater, container, false); return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        b.vpBanner.adapter = BannerAdapter(banners) { openDetail(it.tid) }
        b.vpBanner.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Keeps the tab dots in step with the pager. The tabs are rebuilt in loadHome, so
            // getTabAt may return null and is null-checked.
            override fun onPageSelected(position: Int) { b.tabBanner.getTabAt(position)?.select() }
        })

        b.rvCategories.layoutManager = GridLayoutManager(requireContext(), 3, GridLayoutManager.VERTICAL, false)
        b.rvCategories.adapter = CircleCatAdapter(cats) { openCategory(it) }

        b.rvThreads.layoutManager = LinearLayoutManager(requireContext())
        b.rvThreads.adapter = ThreadAdapter(threads) { openDetail(it.tid) }
        // The list takes no part in nested scrolling with its parent.
        b.rvThreads.isNestedScrollingEnabled = false

        b.swipe.setOnRefreshListener { loadHome() }
        b.etSearch.setOnClickListener {
            // Typed text searches; a blank box opens the whole gallery.
            val kw = b.etSearch.text.toString().trim()
            startActivity(Intent(requireContext(), ThreadsActivity::class.java).apply { if (kw.isNotEmpty()) putExtra("keyword", kw) })
        }
        b.tvLatest.setOnClickListener { switchTab(0) }
        b.tvHot.setOnClickListener { switchTab(1) }
        b.tvElite.setOnClickListener { switchTab(2) }
        // Runs before the first load so that the request uses "latest" and the tab styling already
        // matches.
        setTab(0)
        loadHome()
    }

    /**
     * setTab must run first, since loadHome reads the curType it sets.
     */
    private fun switchTab(idx: Int) { setTab(idx); page = 1; loadHome() }
    private fun setTab(idx: Int) {
        // For example, idx 1 gives "hot" and makes tvHot red and bold while the other two turn
        // gray and normal; an index outside 0..2 falls back to "latest" but highlights no tab.
        curType = when (idx) { 1 -> "hot"; 2 -> "elite"; else -> "latest" }
        val cSel = requireContext().getColor(R.color.red_primary)
        val cNor = requireContext().getColor(R.color.gray_text)
        b.tvLatest.setTextColor(if (idx == 0) cSel else cNor)
        b.tvHot.setTextColor(if (idx == 1) cSel else cNor)
        b.tvElite.setTextColor(if (idx == 2) cSel else cNor)
        b.tvLatest.setTypeface(null, if (idx == 0) Typeface.BOLD else Typeface.NORMAL)
        b.tvHot.setTypeface(null, if (idx == 1) Typeface.BOLD else Typeface.NORMAL)
        b.tvElite.setTypeface(null, if (idx == 2) Typeface.BOLD else Typeface.NORMAL)
    }

    private fun loadHome() {
        b.swipe.isRefreshing = true
        // Both callbacks check the binding first, because a reply can arrive after the view is
        // gone and b would then throw.
        ApiClient.home2(page, curType, { data ->
            if (_b == null) return@home2; b.swipe.isRefreshing = false
            // The list is refilled in place rather than replaced, because the adapter keeps a
            // reference to this same list.
            banners.clear(); banners.addAll(data.banner); (b.vpBanner.adapter as BannerAdapter).notifyDataSetChanged()
            // Creates one tab per banner on every load so the indicator count matches the pager.
            b.tabBanner.removeAllTabs(); repeat(banners.size) { b.tabBanner.addTab(b.tabBanner.newTab()) }
            cats.clear(); cats.addAll(data.categories); (b.rvCategories.adapter as CircleCatAdapter).notifyDataSetChanged()
            threads.clear(); threads.addAll(data.list); (b.rvThreads.adapter as ThreadAdapter).notifyDataSetChanged()
        }, { msg -> if (_b != null) { b.swipe.isRefreshing = false; Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show() } })
    }

    private fun openCategory(c: Category) {
        startActivity(Intent(requireContext(), ThreadsActivity::class.java).putExtra("fid", c.fid).putExtra("title", c.name))
    }
    private fun openDetail(tid: Int) {
        startActivity(Intent(requireContext(), DetailActivity::class.java).putExtra("tid", tid))
    }

    override fun onDestroyView() { _b = null; super.onDestroyView() }
}
