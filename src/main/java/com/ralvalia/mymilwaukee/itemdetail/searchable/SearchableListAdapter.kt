package com.ralvalia.mymilwaukee.itemdetail.searchable

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralvalia.mymilwaukee.databinding.SearchableListItemBinding
import viewext.setVisible

/**
 * The rows of a searchable list: each shows its name; a tap picks it, and its delete button, shown
 * where [onDelete] is given, deletes it.
 */
class SearchableListAdapter<U : SearchableSummary>(
    private val name: (U) -> String,
    private val onPick: (U) -> Unit,
    private val onDelete: () -> ((U) -> Unit)?,
) : RecyclerView.Adapter<SearchableListAdapter.RowHolder>() {

    private var rows: List<U> = emptyList()

    fun show(list: List<U>) {
        rows = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RowHolder(SearchableListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val row = rows[position]
        val delete = onDelete()
        with(holder.binding) {
            tvName.text = name(row)
            root.setOnClickListener { onPick(row) }
            btnDelete.setVisible(delete != null)
            btnDelete.setOnClickListener { delete?.invoke(row) }
        }
    }

    class RowHolder(val binding: SearchableListItemBinding) : RecyclerView.ViewHolder(binding.root)
}
