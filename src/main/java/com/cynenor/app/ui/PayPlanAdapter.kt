/*
 * Lists payment plans as single-choice rows with a radio button, where selected holds the chosen
 * index. A tap sets selected, rebinds every row so that only that row stays checked, and then
 * passes the index to onClick.
 */
package com.cynenor.app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cynenor.app.databinding.ItemPayPlanBinding
import com.cynenor.app.model.Product

class PayPlanAdapter(
    private val items: List<Product>,
    private val onClick: (Int) -> Unit
) : RecyclerView.Adapter<PayPlanAdapter.VH>() {
    /**
     * Starts at 0 so the first plan is checked; with an empty list no row is checked.
     */
    var selected = 0

    inner class VH(val b: ItemPayPlanBinding) : RecyclerView.ViewHolder(b.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val b = ItemPayPlanBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(b)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val p = items[position]
        holder.b.tvName.text = p.pname
        // For example, money 30 and exptime 90 show "30元 · 90天".
        holder.b.tvDesc.text = "${p.money}元 · ${p.exptime}天"
        holder.b.rbSel.isChecked = position == selected
        holder.b.root.setOnClickListener {
            // Uses the position captured when the row was bound.
            selected = position
            notifyDataSetChanged()
            onClick(position)
        }
    }

    override fun getItemCount() = items.size
}
