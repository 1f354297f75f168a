/*
 * Binds one material row: it casts the item to a material, writes its c value into the binding's
 * text view and sets a new click listener on the root that passes that material to the callback.
 * An item of any other type makes the cast throw.
 */
package permutation

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.bindings.PermutationMaterialBinding
import observers.ItemListAdapter
import onekey.tools.moded.values.permutation.PermutationMaterial

internal class PermutationMaterialViewHolder(
    private val binding: PermutationMaterialBinding,
    private val callback: (PermutationMaterial) -> Unit,
    layout: LinearLayout
) : RecyclerView.ViewHolder(layout), ItemListAdapter.ItemViewHolderContract<Any> {
    override fun bind(item: Any) {
        val canRecover = item as PermutationMaterial
        binding.text.text = canRecover.c
        binding.root.setOnClickListener(
            PermutationMaterialClickListener(
                binding.root,
                callback,
                canRecover
            )
        )
    }
}
