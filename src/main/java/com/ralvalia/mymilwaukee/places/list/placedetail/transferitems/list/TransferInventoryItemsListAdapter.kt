/*
 * Shows paged model-number groups of inventory items, with sticky headers and a selection checkbox
 * per group. A PagingDataPresenter receives the paged data from submitData. On every presented
 * event it rebuilds the view model's displayed item ids, extends its id-by-group map, updates the
 * bulk button text and rebinds all rows. Row binding computes each group's header once from the
 * row before it and stores it on the summary; getHeaderTextForCurrentPosition later reads these
 * stored headers back. The checkbox, transfer-count badge and dimmed image reflect the view
 * model's itemsSelected and itemIdsByGroup each time a row binds.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.list

import inventorygroups.itemIdsOf
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ralvalia.mymilwaukee.R
import com.squareup.picasso.Picasso
import databinding.InventoryItemBinding
import observers.StatusBinder
import observers.StickyHeaderItemDecoration
import onekey.inventory.data.InventoryItemGroupSummary
import app.core.UrlPatterns
import transfer.items.ui.GroupClickListener

/**
 * A list adapter that display a group of products in a list
 * (paging-runtime's PagingDataAdapter isn't served here; its presenter is in paging-common).
 */
class TransferInventoryItemsListAdapter(private val viewModel: TransferInventoryItemsListViewModel) : RecyclerView.Adapter<TransferInventoryItemsListAdapter.InventoryViewHolder>(),
    StickyHeaderItemDecoration.StickyHeaderProvider {

    /**
     * Presenter that holds the loaded pages. Each event, whether insert, drop or refresh, is
     * handled the same way: the view model's state is rebuilt from the whole current snapshot.
     */
    private val presenter = object : PagingDataPresenter<InventoryItemGroupSummary>() {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<InventoryItemGroupSummary>) {
            // Cleared and refilled each time, so it holds exactly the item ids of every group in
            // the loaded pages, flattened. Placeholders are left out because snapshot().items
            // contains loaded items only.
            viewModel.displayedItemIds.run { clear(); addAll(snapshot().items.flatMap { it.itemIdsOf() }) }
            // Each row's group (the items of its model number), by which the selection is regrouped on resume and a row
            // toggles; kept for rows that a search or filter hides since, so that a row picked before stays in its group.
            viewModel.allItemIdsForGroups.run { snapshot().items.forEach { put(it.itemId, it.itemIdsOf()) } }
            // The bulk button offers the rows shown: select them, or deselect them once all are selected.
            viewModel.setButtonText()
            // There is no per-event diffing, so every row is rebound after each event.
            notifyDataSetChanged()
        }
    }

    /** Shows [pagingData] until the next one comes; suspends while it is shown. */
    suspend fun submitData(pagingData: PagingData<InventoryItemGroupSummary>) = presenter.collectFrom(pagingData)

    /**
     * Reading through the presenter also reports the accessed position, which lets paging load
     * pages near it. The result is null for a position that is not loaded.
     */
    private fun getItem(position: Int) = presenter[position]

    /** The view model, which answers a row's click, under the name that the row's click listener reads. */
    internal val listener: TransferInventoryItemsListViewModel get() = viewModel

    /**
     * This is the presenter's size, which can include unloaded positions; those bind to nothing in
     * onBindViewHolder.
     */
    override fun getItemCount(): Int = presenter.size

    /**
     * Row holder for one group summary. Its binding is exposed as both binding and itemBinding.
     */
    inner class InventoryViewHolder(val binding: InventoryItemBinding) : RecyclerView.ViewHolder(binding.root) {
        var itemBinding = binding
        fun bindItem(summary: InventoryItemGroupSummary) {
            // The header is computed only when the summary has none. It is stored on the summary
            // object, so later binds and the sticky-header lookup reuse it.
            if (summary.header.isNullOrEmpty()) {
                // The first row, or any position of 0 or less, has no previous entry. Position 4
                // passes the summary at 3, which may be null if that position is not loaded.
                val prevEntry = if (bindingAdapterPosition > 0) getItem(bindingAdapterPosition - 1) else null
                summary.header = viewModel.getHeader(summary, prevEntry)
            }

            itemBinding.modelNumber.text = summary.modelNumber
            StatusBinder.setVisible(itemBinding.itemModelNumberTextView, false)
            StatusBinder.setVisible(itemBinding.manufacturerTextView, true)
            itemBinding.manufacturerTextView.text = summary.manufacturerName
            itemBinding.itemDescription.text = summary.itemDescription
            // Counts cap at the badge text: 150 shows "99+", while 99 shows "99".
            if (summary.count > 99) {
                itemBinding.modelEntriesCountHolder.text = "99+"
            }else{
                itemBinding.modelEntriesCountHolder.text = summary.count.toString()
            }
            StatusBinder.setVisible(itemBinding.modelEntriesCountHolder, true)
            StatusBinder.setTextOrHide(itemBinding.tvHeader, summary.header)
            itemBinding.tvHeader.text = summary.header
            StatusBinder.setVisible(itemBinding.tvKitInfo, viewModel.kitLabelIsVisible(summary))
            itemBinding.tvKitInfo.text = viewModel.kitLabelText(summary.kitId, summary.kitNumber, summary.kitName)

            val placeholderResId = if (summary.isPrimary == true) R.drawable.ic_mkeplaceholder else R.drawable.ic_otherplaceholder
            if (!summary.imageUrl.isNullOrEmpty()) {
                val normalizeUrl = UrlPatterns.normalizeUrl(summary.imageUrl)
                val loader = Picasso.get().load(normalizeUrl)
                loader.placeholder(placeholderResId)
                loader.error(placeholderResId)
                loader.into(itemBinding.image)
            } else {
                itemBinding.image.setImageResource(placeholderResId)
            }
            val alertCount = summary.alertCount
            if (alertCount != null) {
                if (alertCount > 0) {
                    itemBinding.tvAlertCount.text = alertCount.toString()
                    StatusBinder.setVisible(itemBinding.tvAlertCount, true)
                } else {
                    StatusBinder.setVisible(itemBinding.tvAlertCount, false)
                }
            } else {
                StatusBinder.setVisible(itemBinding.tvAlertCount, false)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InventoryViewHolder {
        val binding = InventoryItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        return InventoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: InventoryViewHolder, position: Int) {
        val summary = getItem(position)
        summary?.let { itemsummary ->

            holder.bindItem(itemsummary)
            holder.itemBinding?.let { itemBinding ->
                StatusBinder.setVisible(itemBinding.tvTransferCount, false)
                // Alpha is reset on every bind because a recycled row may still be dimmed from a
                // group that had selections.
                itemBinding.image.alpha = 1.toFloat()

                // The transfer badge and dimming apply only to groups of more than one item that
                // have selected ids. For example, count 5 with 2 ids in itemIdsByGroup shows "2"
                // at half opacity, while a group of 1 never shows it.
                if (itemsummary.count > 1 && viewModel.itemIdsByGroup[itemsummary.itemId]?.isNotEmpty() == true
                ) {
                    val count = viewModel.itemIdsByGroup[itemsummary.itemId]?.size.toString()
                    itemBinding.tvTransferCount.text = count
                    StatusBinder.setVisible(itemBinding.tvTransferCount, true)
                    itemBinding.image.alpha = 0.5.toFloat()
                }
                StatusBinder.setVisible(itemBinding.tvAlertCount, false)
                StatusBinder.setVisible(itemBinding.checkbox, true)
                // The members that the click dispatchers (ClickActionListener, GroupClickListener) call
                itemBinding.checkbox.setOnClickListener { viewModel.transferInventoryItemGroupSelectorClicked(itemsummary) }
                // Checked when the group's itemId is in the view model's itemsSelected, regardless
                // of how many of its items are in itemIdsByGroup.
                itemBinding.checkbox.isChecked = (viewModel.itemsSelected.contains(itemsummary.itemId))
                holder.itemView.setOnClickListener(GroupClickListener(0, this, itemsummary))
            }
        }

    }

    /**
     * Walks back from position to 0 and returns the first non-null header found; it returns null
     * if none is found. With a header only at row 3, position 7 checks 7, 6, 5, 4, then 3. Headers
     * exist only for rows that already carry one from the data or from a bind.
     */
    override fun getHeaderTextForCurrentPosition(position: Int): String? {
        var curPosition = position
        var header: String? = null
        // Walk back until an item with a header is found
        while (header == null && curPosition >= 0) {
            header = getItem(curPosition)?.header
            curPosition--
        }
        return header
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<InventoryItemGroupSummary>() {
            override fun areItemsTheSame(oldItem: InventoryItemGroupSummary, newItem: InventoryItemGroupSummary): Boolean {
                return oldItem == newItem
            }
            override fun areContentsTheSame(oldItem: InventoryItemGroupSummary, newItem: InventoryItemGroupSummary): Boolean {
                return oldItem == newItem
            }
        }
    }
}
