/*
 * Shows a ScanItem list in a RecyclerView, one item_scan_row per entry with item number, part
 * number, ordered, delivered and difference columns. The list is taken in the constructor and the
 * adapter never changes it. New rows therefore need a new adapter, or a change by whoever holds
 * the list followed by a notify call.
 */
package com.example.tgtverify

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class ScanItemAdapter(private val items: List<ScanItem>) :
    RecyclerView.Adapter<ScanItemAdapter.ViewHolder>() {

    /**
     * The five text views are found once per inflated row, so binding only sets their text.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvItemNo: TextView = view.findViewById(R.id.tvItemNo)
        val tvPartNo: TextView = view.findViewById(R.id.tvPartNo)
        val tvOrder: TextView = view.findViewById(R.id.tvOrder)
        val tvDel: TextView = view.findViewById(R.id.tvDel)
        val tvDiff: TextView = view.findViewById(R.id.tvDiff)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_scan_row, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.tvItemNo.text = item.itemNo
        holder.tvPartNo.text = item.partNo
        holder.tvOrder.text = item.qty.toString()
        holder.tvDel.text = item.delQty.toString()
        holder.tvDiff.text = item.diff.toString()
    }

    override fun getItemCount() = items.size
}
