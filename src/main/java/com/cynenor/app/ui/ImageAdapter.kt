/*
 * Shows image URLs as full-width ImageViews loaded through Coil, with a gray placeholder while
 * each one loads. A tap passes the URL, its position and the total count to onClick, which does
 * nothing by default.
 */
package com.cynenor.app.ui

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.load

class ImageAdapter(private val urls: List<String>, private val onClick: (String, Int, Int) -> Unit = {_,_,_->}) : RecyclerView.Adapter<ImageAdapter.VH>() {
    inner class VH(val iv: ImageView) : RecyclerView.ViewHolder(iv) {
        /**
         * Fills the width and wraps the height, so FIT_CENTER scales each image to the row width.
         */
        init { iv.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val iv = ImageView(parent.context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
        return VH(iv)
    }
    override fun onBindViewHolder(h: VH, position: Int) {
        h.iv.load(urls[position]) { placeholder(android.R.color.darker_gray) }
        // Captures the position at bind time for the callback.
        h.iv.setOnClickListener { onClick(urls[position], position, urls.size) }
    }
    override fun getItemCount() = urls.size
}
