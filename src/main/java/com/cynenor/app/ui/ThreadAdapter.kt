/*
 * Binds a fixed list of thread items to list rows, filling author, title, forum, view count, date,
 * avatar and cover, and passes row taps to the onClick callback. RecyclerView calls
 * onCreateViewHolder to inflate a row binding held by VH, then onBindViewHolder to fill it for a
 * position.
 */
package com.cynenor.app.ui

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.dispose
import coil.load
import com.cynenor.app.R
import com.cynenor.app.databinding.ItemThreadBinding
import com.cynenor.app.model.ThreadItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ThreadAdapter(
    private val items: List<ThreadItem>,
    private val onClick: (ThreadItem) -> Unit,
) : RecyclerView.Adapter<ThreadAdapter.VH>() {

    override fun onCreateViewHolder(parent: ViewGroup, vt: Int): VH {
        val b = ItemThreadBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(b)
    }

    override fun onBindViewHolder(h: VH, pos: Int) {
        try {
            val t = items[pos]
            h.b.tvAuthor.text = t.author.ifEmpty { "匿名" }
            h.b.tvTitle.text = t.title
            h.b.tvForum.text = t.forum
            h.b.tvViews.text = "阅读 ${t.views}"
            // dateline is multiplied by 1000 because Date takes milliseconds, so 86400 becomes
            // 86,400,000 ms, one day after the epoch, formatted in the device's default time zone.
            h.b.tvDate.text = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(t.dateline * 1000))
            // With no URL, dispose() cancels any Coil load still pending from this recycled row,
            // so its late result cannot replace the placeholder.
            if (t.avatar.isNotEmpty()) h.b.ivAvatar.load(t.avatar) { placeholder(R.drawable.ic_person) }
            else { h.b.ivAvatar.dispose(); h.b.ivAvatar.setImageResource(R.drawable.ic_person) }
            if (t.cover.isNotEmpty()) h.b.ivCover.load(t.cover) { placeholder(android.R.color.darker_gray) }
            else { h.b.ivCover.dispose(); h.b.ivCover.setImageDrawable(null) }
            h.b.root.setOnClickListener { onClick(items[pos]) }
        } catch (e: Exception) {
            // A failing bind is only logged, which can leave the row showing values from its
            // previous item.
            Log.e("ThreadAdapter", "bind error pos=$pos", e)
        }
    }

    override fun getItemCount() = items.size
    inner class VH(val b: ItemThreadBinding) : RecyclerView.ViewHolder(b.root)
}
