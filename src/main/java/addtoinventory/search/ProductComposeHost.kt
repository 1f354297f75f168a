/*
 * Draws the product search as a fragment's compose UI, with every input forwarded to the view
 * model. The query field shows viewModel.query and sends each edit through onQueryChange. A search
 * starts from the keyboard's search key or from the search icon. The results area is drawn from
 * state.searchState, and each found product offers two separate actions: tapping the row calls
 * onProductTap, and its Add button calls onProductAdd. The provider below hands out a new fragment
 * on every call.
 */
package addtoinventory.search

import alertdialog.ScreenWithContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.dialogs.BaseFragment
import provider.Provider

/**
 * The add flow's product search (the item type choice's Search products, BriveNexNavigationImpl's a2iSearchAction)
 * over AddToInventoryProductSearchViewModel: a typed text searched in the product catalog, and
 * a found product's row or Add opening the add-item form for it.
 */
class ProductComposeHost : BaseFragment() {
    /**
     * viewModel() returns the same instance across recompositions for the same owner, and
     * collectAsState recomposes this UI whenever the view model publishes a new state.
     */
    override val ui: @Composable () -> Unit = {
        val viewModel: AddToInventoryProductSearchViewModel = viewModel()
        val state by viewModel.state.collectAsState()
        ScreenWithContent(this, viewModel) {
            Surface(Modifier.fillMaxSize()) {
                Column {
                    TopAppBar(
                        title = { Text(stringResource(R.string.add_flow_search_products)) },
                        navigationIcon = { IconButton(onClick = viewModel.onBackClick) { Icon(Icons.Filled.ArrowBack, "back") } },
                    )
                    // The field never holds its own text: it shows whatever the view model stores,
                    // so an edit the view model rejects or changes is what appears.
                    OutlinedTextField(
                        value = viewModel.query.value,
                        onValueChange = viewModel.onQueryChange,
                        modifier = Modifier.fillMaxWidth().padding(16.dp).testTag("product_search_field"),
                        placeholder = { Text(stringResource(R.string.products_search_hint)) },
                        singleLine = true,
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                        keyboardActions = KeyboardActions(onSearch = { viewModel.onSearchClick() }),
                        trailingIcon = {
                            Row {
                                // The clear button exists only while the query has text; for an
                                // empty query the trailing row holds just the search icon.
                                if (viewModel.query.value.isNotEmpty()) {
                                    IconButton(onClick = viewModel.onClearQuery) { Icon(Icons.Filled.Clear, "clear") }
                                }
                                IconButton(onClick = viewModel.onSearchClick) { Icon(Icons.Filled.Search, "search") }
                            }
                        },
                    )
                    // Exactly one of the three search states is drawn below the field; IdleState
                    // adds nothing.
                    when (val search = state.searchState) {
                        SearchState.IdleState -> Unit
                        SearchState.EmptyResults -> Text(
                            stringResource(R.string.products_no_results),
                            Modifier.padding(16.dp),
                            style = MaterialTheme.typography.body1,
                        )
                        is SearchState.SearchResults -> Column(Modifier.verticalScroll(rememberScrollState())) {
                            // Rows sit in a scrolling Column rather than a lazy list, so every
                            // result is composed at once, in the order of search.items.
                            search.items.forEach { product ->
                                Row(
                                    Modifier.fillMaxWidth().clickable { viewModel.onProductTap(product) }.padding(16.dp, 8.dp),
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    // weight(1f) gives the texts the width left after the Add
                                    // button, so a long description wraps instead of pushing the
                                    // button off the row.
                                    Column(Modifier.weight(1f)) {
                                        Text(product.modelNumber, style = MaterialTheme.typography.subtitle1)
                                        Text(product.description, style = MaterialTheme.typography.body2)
                                    }
                                    // The button handles its own click, so tapping Add calls
                                    // onProductAdd without also firing the row's onProductTap.
                                    TextButton(onClick = { viewModel.onProductAdd(product) }) {
                                        AddToInventoryComposableSingletons.itemAddButtonLambda()
                                    }
                                }
                                // A divider follows every row, the last one included.
                                Divider()
                            }
                        }
                    }
                }
            }
        }
    }
}

/** Makes the product search, as the item type choice's navigation factory takes it. */
object ProductComposeHostProvider : Provider<ProductComposeHost> {
    /**
     * Nothing is cached: each get returns a fresh fragment.
     */
    override fun get() = ProductComposeHost()
}
