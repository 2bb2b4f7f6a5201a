/*
 * Binds categories to inflated circle rows, each showing a name and an icon, and reports the
 * tapped category through the callback. Icons load through Coil, with the person drawable as
 * placeholder.
 */
package com.cynenor.app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.dispose
import coil.load
import com.cynenor.app.R
import com.cynenor.app.databinding.ItemCatCircleBinding
import com.cynenor.app.model.Category

class CircleCatAdapter(
    private val items: List<Category>,
    private val onClick: (Category) -> Unit
) : RecyclerView.Adapter<CircleCatAdapter.VH>() {

    inner class VH(val b: ItemCatCircleBinding) : RecyclerView.ViewHolder(b.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemCatCircleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val c = items[position]
        holder.b.tvName.text = c.name
        // A blank icon string skips the load and shows the placeholder.
        if (c.icon.isNotEmpty()) {
            // In the else branch, dispose cancels a request still running for this holder's
            // earlier item, so it cannot later replace the placeholder.
            holder.b.ivIcon.load(c.icon) { placeholder(R.drawable.ic_person) }
        } else { holder.b.ivIcon.dispose(); holder.b.ivIcon.setImageResource(R.drawable.ic_person) }
        // The listener is reset on each bind, so a reused row reports the category now shown in
        // it.
        holder.b.root.setOnClickListener { onClick(c) }
    }

    override fun getItemCount(): Int = items.size
}
