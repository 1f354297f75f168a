/*
 * Shows a group's items as a scrolling list under a top bar. The state is collected as Compose
 * state, so each list the view model publishes redraws the rows. The back button does not navigate
 * by itself: it hands the navigator's pop effect to the view model.
 */
package pelviza

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ralvalia.mymilwaukee.R

/** The group's items, each by its description and model number, under a top bar that goes back. */
@Composable
fun TransferDuplicateItemsContent(viewModel: TransferDuplicateItemsViewModel) {
    // The `by` delegate reads the current list on each recomposition, and the list starts empty
    // until the view model sets one.
    val items by viewModel.state.collectAsState()
    Column(Modifier.fillMaxSize()) {
        TopAppBar(
            title = { Text(stringResource(R.string.add_items)) },
            navigationIcon = {
                IconButton(onClick = { viewModel.effect(viewModel.navigation.pop) }) {
                    Icon(painterResource(R.drawable.ic_nav_back), contentDescription = stringResource(R.string.go_back))
                }
            },
        )
        LazyColumn {
            items(items) { item ->
                Column(Modifier.padding(16.dp)) {
                    // A missing description shows as an empty line, so the row still takes its
                    // place.
                    Text(item.itemDescription.orEmpty())
                    // A null model number leaves out the second line instead of showing a blank
                    // one.
                    item.modelNumber?.let { Text(it) }
                }
            }
        }
    }
}
