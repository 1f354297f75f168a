package inventory.entries

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import androidx.recyclerview.widget.RecyclerView
import records.TransferInventoryItem

/**
 * The item group's entries, page by page: each row shows the item's description and serial number, and a tap on
 * it hands its item to [onEntryClicked].
 * (paging-runtime's PagingDataAdapter isn't served here; its presenter is in paging-common.)
 */
class ItemEntriesAdapter(private val onEntryClicked: (TransferInventoryItem) -> Unit) : RecyclerView.Adapter<ItemEntriesAdapter.EntryViewHolder>() {

    private val presenter = object : PagingDataPresenter<TransferInventoryItem>() {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<TransferInventoryItem>) {
            notifyDataSetChanged()
        }
    }

    /** Shows [pagingData] until the next one comes; suspends while it is shown. */
    suspend fun submitData(pagingData: PagingData<TransferInventoryItem>) = presenter.collectFrom(pagingData)

    override fun getItemCount(): Int = presenter.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        EntryViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun onBindViewHolder(holder: EntryViewHolder, position: Int) {
        val entry = presenter[position] ?: return
        holder.description.text = entry.itemDescription
        holder.serialNumber.text = entry.serialNumber
        holder.itemView.setOnClickListener { onEntryClicked(entry) }
    }

    class EntryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val description: TextView = view.findViewById(android.R.id.text1)!!
        val serialNumber: TextView = view.findViewById(android.R.id.text2)!!
    }
}
