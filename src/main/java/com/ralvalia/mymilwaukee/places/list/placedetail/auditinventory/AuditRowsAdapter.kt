/*
 * Turns each (item, found) pair into one audit summary list item, setting its four texts and its
 * tap listener on every bind.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.databinding.ViewAuditSummaryListItemBinding
import onekey.places.data.PlacesInventoryItem

/** An audit's rows: each item with Found or Not found (no status where it is null); a tap on a row goes to the listener that [onClick] gives for its item. */
class AuditRowsAdapter(private val onClick: (PlacesInventoryItem) -> View.OnClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var rows: List<Pair<PlacesInventoryItem, Boolean?>> = emptyList()
        set(value) {
            field = value
            // There is no diffing: every assignment rebinds all visible rows, even if only one
            // pair changed.
            notifyDataSetChanged()
        }

    override fun getItemCount() = rows.size

    /**
     * There is one view type, and the holder keeps no view references, so each bind looks its
     * views up by id again.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(ViewAuditSummaryListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val (item, found) = rows[position]
        // The !! makes the bind crash if the inflated layout lacks any of these ids.
        fun text(id: Int, value: String?) { holder.itemView.findViewById<TextView>(id)!!.text = value }
        text(R.id.tvItemModelNumber, item.displayNumber())
        text(R.id.tvItemDescription, item.description)
        text(R.id.tvSerialNumber, item.serialNumber)
        // A null status sets the text to null, so the status view shows nothing.
        text(R.id.tvStatus, found?.let { holder.itemView.context.getString(if (it) R.string.audit_found else R.string.audit_not_found) })
        // The listener is set again on each bind, so a recycled view always acts for the item it
        // now shows.
        holder.itemView.setOnClickListener(onClick(item))
    }
}
