/*
 * Shows threads in a two-column staggered grid, loading one page at a time from a keyword search
 * when a "keyword" extra is present and otherwise from a category selected by the "fid" extra.
 * onCreate reads the extras, binds the adapter to the shared items list and installs a scroll
 * listener that calls load when the user nears the end. load uses the loading flag to avoid
 * overlapping requests, appends each result page to items and refreshes the adapter. Tapping a
 * thread opens DetailActivity with its tid.
 */
package com.cynenor.app

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.cynenor.app.api.ApiClient
import com.cynenor.app.databinding.ActivityThreadsBinding
import com.cynenor.app.model.CategoryData
import com.cynenor.app.model.SearchData
import com.cynenor.app.model.ThreadItem
import com.cynenor.app.ui.WaterfallAdapter

/** 按板块 fid 或关键词搜索 */
class ThreadsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityThreadsBinding
    private val items = mutableListOf<ThreadItem>()
    private lateinit var adapter: WaterfallAdapter
    /**
     * Next page to request; it advances only after a successful append, so a failed request
     * retries the same page.
     */
    private var page = 1
    private var fid = 0
    private var keyword: String? = null
    /**
     * Set while a request is pending and cleared on every success, error and exception path, so
     * later scroll events can trigger load again.
     */
    private var loading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityThreadsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        fid = intent.getIntExtra("fid", 0)
        keyword = intent.getStringExtra("keyword")

        binding.tvBack.setOnClickListener { finish() }
        // Title precedence: a keyword gives "搜索：keyword", otherwise the "title" extra, otherwise
        // "图库".
        binding.tvTitle.text = keyword?.let { "搜索：$it" } ?: intent.getStringExtra("title") ?: "图库"

        adapter = WaterfallAdapter(items) { t ->
            startActivity(android.content.Intent(this, DetailActivity::class.java).putExtra("tid", t.tid))
        }
        binding.rvThreads.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.rvThreads.adapter = adapter

        binding.rvThreads.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                val lm = rv.layoutManager as? StaggeredGridLayoutManager ?: return
                // Takes the furthest last-visible position across both spans, e.g. positions [18,
                // 19] give 19; with 20 items, 19 >= 17 triggers a load.
                val last = lm.findLastVisibleItemPositions(IntArray(lm.spanCount)).maxOrNull() ?: 0
                if (last >= items.size - 3) load()
            }
        })

        load()
    }

    private fun load() {
        if (loading) return
        loading = true
        val p = page
        // A non-null keyword selects search; otherwise the category request runs with fid, which
        // defaults to 0 when the extra is absent.
        keyword?.let { kw ->
            ApiClient.search(kw, p, { data: SearchData ->
                try {
                    // A null list counts as an empty page, and page still advances.
                    items.addAll(data.list ?: emptyList())
                    adapter.notifyDataSetChanged()
                    page++
                    loading = false
                } catch (e: Exception) {
                    loading = false
                    android.util.Log.e("ThreadsActivity", "search load error", e)
                }
            }, { msg ->
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
                loading = false
            })
        } ?: run {
            ApiClient.category(fid, p, { data: CategoryData ->
                try {
                    items.addAll(data.list ?: emptyList())
                    adapter.notifyDataSetChanged()
                    page++
                    loading = false
                } catch (e: Exception) {
                    loading = false
                    android.util.Log.e("ThreadsActivity", "category load error", e)
                }
            }, { msg ->
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
                loading = false
            })
        }
    }
}
