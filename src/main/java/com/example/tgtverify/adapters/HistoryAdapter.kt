/*
 * Renders history records through ListAdapter, which compares each submitted list with the
 * previous one using DIFF. Records count as the same entry when their ID matches and as unchanged
 * when equals reports them equal. So a refresh updates only the rows whose records changed.
 */
package com.example.tgtverify.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.example.tgtverify.R
import com.example.tgtverify.models.HistoryItem

class HistoryAdapter : ListAdapter<HistoryItem, HistoryAdapter.ViewHolder>(DIFF) {

    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_history, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        /**
         * Pairs each view id in item_history with its text, so one loop fills every field. The ID
         * gets a "#" prefix, so ID 12 shows "#12", and Qty is turned into text.
         */
        val texts = mapOf(
            R.id.tvId to "#${item.ID}",
            R.id.tvDate to item.CreatedDate,
            R.id.tvUser to item.CreatedByUser,
            R.id.tvPO to item.PO,
            R.id.tvPdsBarcode to item.PdsBarcode,
            R.id.tvItemNo to item.ItemNo,
            R.id.tvPartNo to item.PartNo,
            R.id.tvShortno to item.Shortno,
            R.id.tvDept to item.Dept,
            R.id.tvQty to item.Qty.toString(),
            R.id.tvTAGKanban to item.TAGKanban,
            R.id.tvTAGPart to item.TAGPart,
            R.id.tvTAG007 to item.TAG007
        )
        /**
         * Any null field shows "-" instead of a blank.
         */
        texts.forEach { (id, text) -> holder.view.findViewById<TextView>(id).text = text ?: "-" }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<HistoryItem>() {
            // ID ties a record to its row across lists; records with a new ID are inserted or
            // removed rather than rebound.
            override fun areItemsTheSame(old: HistoryItem, new: HistoryItem) = old.ID == new.ID
            override fun areContentsTheSame(old: HistoryItem, new: HistoryItem) = old == new
        }
    }
}
