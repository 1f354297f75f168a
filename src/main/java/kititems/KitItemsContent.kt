/*
 * Renders the kit item picker: a top bar whose close icon sends the view model its navigation pop
 * effect, above a lazy list of the product summaries in the view model's state. Tapping a row
 * passes that summary to onProductClicked.
 */
package kititems

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import products.addProductItems
import app.ui.components.ColorPalette

@Composable
internal fun KitItemsContent(viewModel: KitItemsViewModel) {
    Surface(color = ColorPalette.background) {
        Column(Modifier.fillMaxSize()) {
            TopAppBar(
                title = { Text(stringResource(R.string.add_kit_choose_kit_item)) },
                navigationIcon = {
                    IconButton(onClick = { viewModel.effect(viewModel.navigation.pop) }) {
                        Icon(Icons.Default.Close, contentDescription = stringResource(R.string.general_cancel))
                    }
                }
            )
            // Collecting state here makes every posted state recompose the list; the initial view
            // state holds an empty list, so no rows show until onStart posts the kit's summaries.
            val state by viewModel.state.collectAsState()
            LazyColumn {
                // addProductItems adds one row per summary to the LazyColumn scope, and the
                // trailing lambda receives the clicked summary.
                addProductItems(state.productSummaries) {
                    viewModel.onProductClicked(it)
                }
            }
        }
    }
}
