/*
 * Shows a list of image URLs as full-screen swipeable pages and lets the user save the visible
 * page. onCreate reads the urls and index extras and gives the list to PageAdapter, which loads
 * each page with Coil. The page-change callback keeps the position label in step. save reads the
 * same list and the pager's current item, downloads on a plain thread, and reports back with a
 * toast on the UI thread.
 */
package com.cynenor.app

import android.os.Bundle
import android.os.Environment
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import coil.load
import com.cynenor.app.databinding.ActivityImageViewerBinding
import java.io.File
import java.net.URL

/** Full-screen pages through the "urls" extra, starting at "index". */
class ImageViewerActivity : AppCompatActivity() {

    private lateinit var binding: ActivityImageViewerBinding
    /**
     * Stays empty until onCreate reads the extra. showIndex and save both read it, so it is
     * assigned before the adapter and callback are attached.
     */
    private var urls: List<String> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImageViewerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        urls = intent.getStringArrayListExtra("urls") ?: emptyList()
        binding.viewPager.adapter = PageAdapter(urls)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) { showIndex(position) }
        })
        // ViewPager2 clamps the index to the page range, and false skips the scroll animation. For
        // example, index 3 with five urls selects page 3, and the callback shows 4/5.
        binding.viewPager.setCurrentItem(intent.getIntExtra("index", 0), false)
        // Page 0 raises no page change, so the index is shown once here too.
        showIndex(binding.viewPager.currentItem)

        binding.btnBack.setOnClickListener { finish() }
        binding.btnSave.setOnClickListener { save() }
    }

    private fun showIndex(position: Int) {
        // Shows a 1-based label, so position 0 of 5 reads 1/5.
        binding.tvIndex.text = "${position + 1}/${urls.size}"
    }

    /** Downloads the current image on a worker thread into the app's pictures folder. */
    private fun save() {
        // With no pages, getOrNull gives null and the save button does nothing.
        val url = urls.getOrNull(binding.viewPager.currentItem) ?: return
        // Android does not allow network reads on the main thread, so the download runs on this
        // thread.
        Thread {
            val msg = try {
                val bytes = URL(url).readBytes()
                // getExternalFilesDir returns null when shared storage is unavailable, and the
                // internal files folder is used then.
                val dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: filesDir
                // The name is the current millis plus the last path segment without its query. For
                // example, .../a/b.jpg?w=1 becomes <millis>_b.jpg.
                val file = File(dir, "${System.currentTimeMillis()}_${url.substringAfterLast('/').substringBefore('?')}")
                file.writeBytes(bytes)
                "已保存到 ${file.absolutePath}"
            } catch (e: Exception) {
                "保存失败：${e.message}"
            }
            // A Toast must be shown from the UI thread, so the message is posted there.
            runOnUiThread { Toast.makeText(this, msg, Toast.LENGTH_SHORT).show() }
        }.start()
    }

    private class PageAdapter(private val urls: List<String>) : RecyclerView.Adapter<PageAdapter.VH>() {
        class VH(val iv: ImageView) : RecyclerView.ViewHolder(iv)

        // ViewPager2 requires pages that fill it both ways.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = VH(ImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            scaleType = ImageView.ScaleType.FIT_CENTER
        })

        override fun onBindViewHolder(h: VH, position: Int) { h.iv.load(urls[position]) }

        override fun getItemCount() = urls.size
    }
}
