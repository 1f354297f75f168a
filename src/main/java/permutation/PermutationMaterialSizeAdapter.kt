/*
 * Builds the rows for a list of permutation material sizes. Picking a size stores it in state and
 * asks the mode handler for sizes that match the selected id, the current blade type and that
 * size. It then resets the list's layout state, switches the list style to blade and asks the
 * navigator to open the next screen.
 */
package permutation

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.h_2
import app.bindings.PermutationMaterialSizeBinding
import app.bindings.RecyclerViewState
import collections.CollectionsUtils
import layouts.PropertyReferenceFactory
import views.ViewFinder
import observers.ItemListAdapter
import onekey.tools.moded.values.permutation.PermutationMaterialSize

internal class PermutationMaterialSizeAdapter(private val viewModel: EditorViewModel) :
    ItemListAdapter<PermutationMaterialSize>() {
    override fun getViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = PropertyReferenceFactory.inflate(parent, "parent", R.layout.permutation_material_size, parent, false)
        val label = ViewFinder.findChildViewById(view, R.id.permutationLabel) as AppCompatTextView?
        if (label == null) {
            val resourceName = view.resources.getResourceName(R.id.permutationLabel)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val layout = view as LinearLayout
        val binding = PermutationMaterialSizeBinding(1, label, layout)
        return PermutationMaterialSizeViewHolder(
            binding,
            { size ->
                viewModel.state = viewModel.state.copy(currentMaterialSize = size)
                viewModel.sizes = CollectionsUtils.toList(
                    viewModel
                        .modeHandler
                        .sizesFor(
                            viewModel.selectedId,
                            viewModel.state.bladeType,
                            size
                        )
                )
                viewModel.recyclerState =
                    RecyclerViewState().also { state -> state.layoutManager =  h_2() }
                viewModel.applyStyle(EditorViewModel.ListStyle.BLADE)
                viewModel.navigator.open(4, viewModel)
            },
            layout
        )
    }
}
