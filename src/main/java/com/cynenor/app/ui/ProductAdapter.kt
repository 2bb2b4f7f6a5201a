/*
 * Lists products with their name, a line giving validity days and rank, and their price, and
 * passes the tapped Product to onClick. Unlike PayPlanAdapter, it keeps no selection state.
 */
package com.cynenor.app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cynenor.app.databinding.ItemProductBinding
import com.cynenor.app.model.Product

class ProductAdapter(
    private val items: List<Product>,
    private val onClick: (Product) -> Unit
) : RecyclerView.Adapter<ProductAdapter.VH>() {

    inner class VH(val b: ItemProductBinding) : RecyclerView.ViewHolder(b.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val b = ItemProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(b)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val p = items[position]
        holder.b.tvName.text = p.pname
        // For example, exptime 30 and rank 2 give "有效期 30 天  会员等级 2".
        holder.b.tvDesc.text = "有效期 ${p.exptime} 天  会员等级 ${p.rank}"
        // money is set as text exactly as given, with no unit added here.
        holder.b.tvPrice.text = p.money
        holder.b.root.setOnClickListener { onClick(p) }
    }

    override fun getItemCount() = items.size
}
