package observers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list's adapter over a list of items: the subclass makes each row's holder, which binds the item
 * at its position.
 */
abstract class ItemListAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The rows' items; setting them shows them. */
    var items: List<T> = emptyList()
        @android.annotation.SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /** A row's holder: it shows the item that it is given. */
    interface ItemViewHolderContract<T> {
        fun bind(item: T)
    }

    abstract fun getViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    /** The rows become these items. */
    @JvmName("showItems")
    fun setItems(items: List<T>) {
        this.items = items
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = getViewHolder(parent, viewType)

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        (holder as ItemViewHolderContract<T>).bind(items[position])
}
