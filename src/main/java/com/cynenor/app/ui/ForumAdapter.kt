/*
 * Binds forum items to inflated rows showing the name, thread and post counts, today's posts and
 * an icon, and passes a tapped forum to the callback. Icons load through Coil with the person
 * drawable as placeholder.
 */
package com.cynenor.app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.dispose
import coil.load
import com.cynenor.app.R
import com.cynenor.app.databinding.ItemForumBinding
import com.cynenor.app.model.ForumItem

class ForumAdapter(
    private val items: List<ForumItem>,
    private val onClick: (ForumItem) -> Unit
) : RecyclerView.Adapter<ForumAdapter.VH>() {

    inner class VH(val b: ItemForumBinding) : RecyclerView.ViewHolder(b.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemForumBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val f = items[position]
        holder.b.tvName.text = f.name
        // With threads 12 and posts 340, the stats line reads "主题: 12 | 图片数: 340".
        holder.b.tvStats.text = "主题: ${f.threads} | 图片数: ${f.posts}"
        holder.b.tvToday.text = "今日: ${f.todayposts}"
        // A blank icon string skips the load and shows the placeholder.
        if (f.icon.isNotEmpty()) {
            // A missing icon takes the else branch, which disposes any pending load first so it
            // cannot overwrite the placeholder.
            holder.b.ivIcon.load(f.icon) { placeholder(R.drawable.ic_person) }
        } else { holder.b.ivIcon.dispose(); holder.b.ivIcon.setImageResource(R.drawable.ic_person) }
        holder.b.root.setOnClickListener { onClick(f) }
    }

    override fun getItemCount(): Int = items.size
}
