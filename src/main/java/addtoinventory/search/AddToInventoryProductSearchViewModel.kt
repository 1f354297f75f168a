/*
 * Drives the add-to-inventory product search screen. It holds the query text, runs a repository
 * search on demand and publishes the outcome as a SearchState. Search errors and failures become
 * alert dialogs sent as effects. A success maps repository items to ProductSearch rows and
 * replaces the view state. Choosing a product looks up the primary manufacturer before emitting a
 * navigation effect, and back emits a pop effect.
 */
package addtoinventory.search

import settings.AppSettingsStore
import alertdialog.DialogButton
import alertdialog.DialogState
import app.core.Result
import app.manufacturer.ManufacturerRepository
import app.productsearch.ProductSearch
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import products.ProductRepository
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import mvi.MviViewModel

class AddToInventoryProductSearchViewModel(
    appSettingsStore: AppSettingsStore,
    private val repository: ProductRepository,
    private val navigator: AddToInventoryNavigator,
    private val resourceProvider: ResourceProvider,
    private val manufacturerRepository: ManufacturerRepository,
) : MviViewModel<AddToInventoryProductSearchViewState>(appSettingsStore, AddToInventoryProductSearchViewState()) {

    /**
     * The query text is kept in Compose state and read only when a search starts, so typing alone
     * triggers nothing.
     */
    val query = mutableStateOf("")
    val onQueryChange: (String) -> Unit = { value ->
        query.value = value
    }

    val onBackClick: () -> Unit = {
        effect(navigator.pop)
    }
    /**
     * Handle to the running search, kept so that a new search can cancel the previous one.
     */
    private var search: Job? = null
    val onSearchClick: () -> Unit = {
        search?.cancel() // An earlier search answering after this one would show its products.
        search = appSettingsStore.launch {
            when (
                val result =
                    repository.search(query.value).await()
            ) {
                is Result.Error -> {
                    effect(
                        DialogState(
                            title = resourceProvider.getString(R.string.dialog_alert_general),
                            message = result.errorMessage,
                            buttons = listOf(
                                DialogButton(
                                    resourceProvider.getString(
                                        R.string.generic_ok
                                    )
                                )
                            )
                        )
                    )
                }

                is Result.Failure -> {
                    // A failure shows a fixed no-network message instead of the result's own
                    // message.
                    effect(
                        DialogState(
                            title = resourceProvider.getString(R.string.dialog_alert_general),
                            message = resourceProvider.getString(R.string.products_no_network_connection),
                            buttons = listOf(
                                DialogButton(
                                    resourceProvider.getString(
                                        R.string.generic_ok
                                    )
                                )
                            )
                        )
                    )
                }

                is Result.Success -> {
                    val data = result.data
                    val products = data.items.map { product ->
                        val variations = product.variations ?: emptyList()
                        ProductSearch(
                            imageUrl = product.document,
                            modelNumber = if (variations.isEmpty()) product.modelNumber
                                ?: resourceProvider.getString(R.string.na_product_model)
                            else
                                resourceProvider.getString(
                                    R.string.product_items_variation_sku,
                                    product.modelNumber ?: "",
                                    variations.size
                                ),
                            description = product.description ?: "",
                            isBluetoothCapable = product.hasRadio ?: false
                        )
                    }
                    // An empty match list is shown as its own state rather than as an empty
                    // results list.
                    val searchState = if (products.isEmpty()) SearchState.EmptyResults else SearchState.SearchResults(products)
                    // The new state is built from scratch without reading the current one.
                    setState {
                        AddToInventoryProductSearchViewState(searchState = searchState)
                    }
                }
            }
        }
    }

    /**
     * Empties the query and returns the screen to the idle state.
     */
    val onClearQuery: () -> Unit = {
        query.value = ""
        setState {
            AddToInventoryProductSearchViewState(searchState = SearchState.IdleState)
        }
    }

    val noOpAction: () -> Unit = {
        Unit
    }

    /**
     * This lambda reads onProductAdd only when it is called, so the later declaration is already
     * initialized by then.
     */
    val onProductTap: (ProductSearch) -> Unit = { product ->
        onProductAdd(product)
    }

    val onProductAdd: (ProductSearch) -> Unit = { product ->
        viewModelScope.launch {
            // Suspends until the primary manufacturer arrives, because the navigation needs its
            // id.
            val manufacturer = manufacturerRepository.getPrimary().await()

            // With no primary manufacturer nothing happens: there is no navigation and no dialog.
            manufacturer?.let {
                effect(navigator.velreTra(product, it.id))
            }
        }
    }
}
