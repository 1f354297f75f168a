package observers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list's adapter over a list of items: the subclass makes each row's holder, which binds the item
 * at its position.
 */
abstract class ItemListAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<T> = emptyList()

    /** A row's holder: it shows the item that it is given. */
    interface ItemViewHolderContract<T> {
        fun bind(item: T)
    }

    abstract fun getViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    /** The rows become these items. */
    @android.annotation.SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<T>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = getViewHolder(parent, viewType)

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        (holder as ItemViewHolderContract<T>).bind(items[position])
}
