/*
 * Binds thread items into staggered cards showing title, forum and a cover whose height follows
 * the image's aspect ratio. Each bind first resets the cover to a 250dp default, then a Coil load
 * listener resizes it once the image has decoded. Items without a cover get a blank gray cover,
 * and taps call onClick with the bound item.
 */
package com.cynenor.app.ui

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.dispose
import coil.load
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.cynenor.app.databinding.ItemWaterfallBinding
import com.cynenor.app.model.ThreadItem

class WaterfallAdapter(
    private val items: List<ThreadItem>,
    private val onClick: (ThreadItem) -> Unit,
) : RecyclerView.Adapter<WaterfallAdapter.VH>() {

    override fun onCreateViewHolder(parent: ViewGroup, vt: Int): VH {
        val b = ItemWaterfallBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(b)
    }

    override fun onBindViewHolder(h: VH, pos: Int) {
        try {
            val t = items[pos]
            h.b.tvTitle.text = t.title
            h.b.tvForum.text = t.forum
            val density = h.itemView.context.resources.displayMetrics.density
            // Recycled views keep the height set for their previous image, so every bind starts
            // again from 250dp, which is 750 px at density 3.0. Failed or cancelled loads keep
            // this height, because only onSuccess acts.
            val defaultH = (250 * density).toInt()
            val lp = h.b.ivCover.layoutParams
            lp.height = defaultH
            h.b.ivCover.layoutParams = lp
            // Without a URL, dispose() cancels a request still pending for this recycled view, so
            // its late result cannot fill the blank cover.
            if (t.cover.isNotEmpty()) {
                h.b.ivCover.load(t.cover) {
                    placeholder(android.R.color.darker_gray)
                    listener(object : ImageRequest.Listener {
                        override fun onStart(request: ImageRequest) {}
                        override fun onCancel(request: ImageRequest) {}
                        override fun onError(request: ImageRequest, result: ErrorResult) {}
                        override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                            val d = result.drawable
                            val iw = d.intrinsicWidth; val ih = d.intrinsicHeight
                            if (iw > 0 && ih > 0) {
                                // The ratio is height over width of the decoded drawable, so a
                                // 400×600 image gives 1.5. Drawables with no intrinsic size are
                                // skipped.
                                val ratio = ih.toFloat() / iw.toFloat()
                                // Resize the cover to the image's aspect ratio once the view has a width
                                h.b.ivCover.post {
                                    val vw = h.b.ivCover.width
                                    // Width is still 0 before the view is measured, and then no
                                    // resize happens. With width 360 and ratio 1.5 the cover
                                    // becomes 540 px, and very wide images are held to at least
                                    // 100 px.
                                    if (vw > 0) {
                                        val newH = (vw.toFloat() * ratio).toInt().coerceAtLeast(100)
                                        val lp2 = h.b.ivCover.layoutParams
                                        lp2.height = newH
                                        h.b.ivCover.layoutParams = lp2
                                    }
                                }
                            }
                        }
                    })
                }
            } else { h.b.ivCover.dispose(); h.b.ivCover.setImageResource(android.R.color.transparent); h.b.ivCover.setBackgroundResource(android.R.color.darker_gray) }
            h.b.root.setOnClickListener { onClick(items[pos]) }
        } catch (e: Exception) { Log.e("WaterfallAdapter", "bind error pos=$pos", e) }
    }

    override fun getItemCount() = items.size
    inner class VH(val b: ItemWaterfallBinding) : RecyclerView.ViewHolder(b.root)
}
