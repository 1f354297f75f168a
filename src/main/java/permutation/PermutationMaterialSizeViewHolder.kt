/*
 * Binds one material size row: it casts the item to a size, shows the item's c value in the label
 * and sets a new click listener on the root that passes this size to the callback. The listener is
 * replaced on every bind, so a recycled row reports the item it last showed.
 */
package permutation

import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.bindings.PermutationMaterialSizeBinding
import observers.ItemListAdapter
import onekey.tools.moded.values.permutation.PermutationMaterialSize

internal class PermutationMaterialSizeViewHolder(
    private val binding: PermutationMaterialSizeBinding,
    private val callback: (PermutationMaterialSize) -> Unit,
    layout: LinearLayout
) : RecyclerView.ViewHolder(layout), ItemListAdapter.ItemViewHolderContract<Any> {
    override fun bind(item: Any) {
        val canRecover = item as PermutationMaterialSize
        (binding.label as AppCompatTextView).text = canRecover.c
        val root = binding.root as LinearLayout
        root.setOnClickListener(
            SizeClickListener(
                root,
                callback,
                canRecover
            )
        )
    }
}
