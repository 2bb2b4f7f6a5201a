/*
 * Lists forum groups and marks the chosen row. A tap records its position, rebinds every row and
 * reports the index to the callback.
 */
package com.cynenor.app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cynenor.app.databinding.ItemGroupBinding
import com.cynenor.app.model.ForumGroup

class GroupAdapter(
    private val items: List<ForumGroup>,
    private var selected: Int = 0,
    private val onClick: (Int) -> Unit
) : RecyclerView.Adapter<GroupAdapter.VH>() {

    inner class VH(val b: ItemGroupBinding) : RecyclerView.ViewHolder(b.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.b.tvName.text = items[position].name
        // Reused holders need this set on every bind so that only the row at selected stays
        // marked.
        holder.b.root.isSelected = position == selected
        holder.b.root.setOnClickListener {
            // The position is captured at bind time. notifyDataSetChanged clears the old highlight
            // before the callback runs.
            selected = position
            notifyDataSetChanged()
            onClick(position)
        }
    }

    override fun getItemCount(): Int = items.size
}
