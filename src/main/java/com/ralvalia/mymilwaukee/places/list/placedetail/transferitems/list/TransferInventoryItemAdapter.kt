/*
 * Binds a paged list of transfer inventory items to rows, each showing name, model number,
 * description, barcode, kit label, image, alert badge and a warning icon for items already in an
 * upcoming transfer. The paging library feeds items through getItem, and onBindViewHolder first
 * calls bindItem for the shared row content, then layers the selection checkbox on top. Selection
 * and upcoming-transfer state are read from the view model on every bind, so a row shows whatever
 * the view model holds at that moment. Click handling is given to CheckboxClickListener and
 * ClickDispatcher, which receive this adapter rather than the view model.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.TransferInventoryItemsViewModel
import com.squareup.picasso.Picasso
import databinding.TransferItemBinding
import observers.StatusBinder
import app.core.UrlPatterns
import transfer.items.ui.CheckboxClickListener
import transfer.items.ui.ClickDispatcher
import transfers.TransferInventoryItem

/**
 * A list adapter that displays inventory items that can be selected for a transfer
 */
class TransferInventoryItemAdapter(private val viewModel: TransferInventoryItemsViewModel, context: Context) : PagingDataAdapter<TransferInventoryItem, TransferInventoryItemAdapter.EntryViewHolder>(
    DIFF_CALLBACK) {
    /** The view model that the rows' clicks go to. */
    val listener: TransferInventoryItemsViewModel get() = viewModel

    /**
     * Row holder that fills a TransferItemBinding from one item. bindItem sets every view it
     * touches on each call, so a recycled row does not keep values from its previous item.
     */
    inner class EntryViewHolder(binding: TransferItemBinding) : RecyclerView.ViewHolder(binding.root) {
        var itemBinding = binding
        fun bindItem(entry: TransferInventoryItem, isPrimary: Boolean?, isItemInAnUpcomingTransfer: Boolean) {
            itemBinding.name.text = entry.name
            itemBinding.modelNumber.text = entry.modelNumber
            itemBinding.itemDescription.text = entry.itemDescription
            val barcode = entry.barcode
            itemBinding.tvBarcode.text = barcode
            // The barcode row is hidden when the barcode is null or empty, and shown otherwise.
            StatusBinder.setVisible(itemBinding.tvBarcode, !barcode.isNullOrEmpty())
            val kitid = entry.kitId
            // The kit label is visible only when kitId is non-null, but its text is still set from
            // the view model in both cases.
            StatusBinder.setVisible(itemBinding.tvKitInfo, !(kitid == null))
            itemBinding.tvKitInfo.text = viewModel.kitLabelText(kitid, entry.kitNumber, entry.kitName)
            // A null isPrimary counts as not primary, so null or false both give the other
            // placeholder.
            val placeholderResId = if (isPrimary == true) R.drawable.ic_mkeplaceholder else R.drawable.ic_otherplaceholder
            // With a URL, Picasso loads the normalized address and shows the placeholder while
            // loading and on error. Without a URL, the placeholder is set directly.
            if (!entry.imageUrl.isNullOrEmpty()) {
                val normalizeUrl = UrlPatterns.normalizeUrl(entry.imageUrl)
                val loader = Picasso.get().load(normalizeUrl)
                loader.placeholder(placeholderResId)
                loader.error(placeholderResId)
                loader.into(itemBinding.image)
            } else {
                itemBinding.image.setImageResource(placeholderResId)
            }
            // A null, zero or negative count hides the badge; a count of 3 shows "3".
            val alertCount = entry.alertCount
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
            StatusBinder.setVisible(itemBinding.ivAlertInAnUpcomingTransfer, isItemInAnUpcomingTransfer)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EntryViewHolder {
        val binding = TransferItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        return EntryViewHolder(binding)
    }

    /**
     * A null item from getItem leaves the holder unbound, keeping whatever it showed before.
     */
    override fun onBindViewHolder(holder: EntryViewHolder, position: Int) {
        val product = getItem(position)
        product?.let {
            holder.bindItem(it, viewModel.viewState.summary.isPrimary, viewModel.isItemInAnUpcomingTransfer(it.id))
            holder.itemBinding?.let { itemBinding ->
                val isItemInAnUpcomingTransfer = viewModel.isItemInAnUpcomingTransfer(it.id)
                // This hides the alert badge that bindItem may have just shown, so in this list
                // the badge ends up hidden.
                StatusBinder.setVisible(itemBinding.tvAlertCount, false)
                StatusBinder.setVisible(itemBinding.checkbox, true)
                // A row is checked only if its id is selected and it is not in an upcoming
                // transfer. For example, a selected id that is already in an upcoming transfer
                // shows unchecked and disabled.
                itemBinding.checkbox.isChecked = (viewModel.entryItemsSelected.contains(it.id) && !isItemInAnUpcomingTransfer)
                itemBinding.checkbox.isEnabled = !isItemInAnUpcomingTransfer
                // A new listener is built on every bind with the current upcoming-transfer flag,
                // replacing the one from the row's previous item.
                itemBinding.checkbox.setOnClickListener(CheckboxClickListener(itemBinding.checkbox, this, it, isItemInAnUpcomingTransfer))
                holder.itemView.isEnabled = !viewModel.isItemInAnUpcomingTransfer(it.id)
                holder.itemView.setOnClickListener(ClickDispatcher(0, this, it))
            }

        }

    }
    companion object {
        /**
         * Both checks use full equality, so an item whose fields change counts as a different
         * item: DiffUtil reports a removal plus an insertion rather than a content change.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<TransferInventoryItem> () {
            override fun areItemsTheSame(oldItem:TransferInventoryItem, newItem:TransferInventoryItem) = oldItem == newItem
            override fun areContentsTheSame(oldItem:TransferInventoryItem, newItem:TransferInventoryItem) = oldItem == newItem
        }
    }
}
