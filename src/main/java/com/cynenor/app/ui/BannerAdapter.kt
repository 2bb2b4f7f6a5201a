/*
 * Shows banner images in a RecyclerView, one full-size, center-cropped ImageView per item. Each
 * image loads through Coil, and a tap passes that item to the supplied callback.
 */
package com.cynenor.app.ui

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.cynenor.app.model.BannerItem

class BannerAdapter(
    private val items: List<BannerItem>,
    private val onClick: (BannerItem) -> Unit
) : RecyclerView.Adapter<BannerAdapter.VH>() {

    /**
     * Layout size and crop are set once per holder, so every recycled view keeps filling its
     * parent.
     */
    inner class VH(val iv: ImageView) : RecyclerView.ViewHolder(iv) {
        init {
            iv.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            iv.scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        VH(ImageView(parent.context))

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = items[position]
        // The gray placeholder shows until the new image arrives, so a recycled view does not keep
        // showing an earlier item's picture.
        holder.iv.load(item.image) {
            placeholder(android.R.color.darker_gray)
        }
        // The listener is set again on every bind so a recycled holder reports its current item.
        holder.iv.setOnClickListener { onClick(item) }
    }

    override fun getItemCount(): Int = items.size
}
