/*
 * Builds the rows for a list of permutation materials. Each holder gets a click callback that
 * closes over the shared view model. Picking a material stores it in state and loads the
 * permutations that the feature mode handler returns for the selected id and that material. It
 * then resets the list's layout state, switches the list style to material size and asks the
 * navigator to open the next screen.
 */
package permutation

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.h_2
import app.bindings.PermutationMaterialBinding
import app.bindings.RecyclerViewState
import collections.CollectionsUtils
import modes.FeatureModeHandler
import layouts.PropertyReferenceFactory
import views.ViewFinder
import observers.ItemListAdapter
import onekey.tools.moded.values.permutation.PermutationMaterial

internal class PermutationMaterialAdapter(private val viewModel: EditorViewModel) :
    ItemListAdapter<PermutationMaterial>() {
    override fun getViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = PropertyReferenceFactory.inflate(parent, "parent", R.layout.permutation_material, parent, false)
        val text = ViewFinder.findChildViewById(view, R.id.permutationLabel) as AppCompatTextView?
        if (text == null) {
            val resourceName = view.resources.getResourceName(R.id.permutationLabel)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val layout = view as LinearLayout
        val binding = PermutationMaterialBinding(layout, text)
        return PermutationMaterialViewHolder(
            binding,
            { react ->
                viewModel.state = viewModel.state.copy(currentMaterial = react)
                viewModel.permutations = CollectionsUtils.toList(
                    (viewModel.modeHandler as FeatureModeHandler).permutationsFor(
                        viewModel.selectedId,
                        react
                    )
                )
                // A new RecyclerViewState is assigned, so the next list starts from fresh layout
                // state rather than the previous scroll state.
                viewModel.recyclerState =
                    RecyclerViewState().also { state -> state.layoutManager =  h_2() }
                viewModel.applyStyle(EditorViewModel.ListStyle.MATERIAL_SIZE)
                viewModel.navigator.open(3, viewModel)
            },
            layout
        )
    }
}
