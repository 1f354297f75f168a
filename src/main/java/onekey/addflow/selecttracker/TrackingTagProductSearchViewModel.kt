package onekey.addflow.selecttracker

import app.core.Result
import app.results.Results
import app.viewmodel.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import onekey.addflow.data.ProductSummary
import onekey.base.ui.navigation.results.ResultKey
import onekey.manufacturers.data.Manufacturer
import products.Product
import products.ProductRepository

/**
 * The tracking tag's product search: the catalog's products ([products]) found for a text, the product chosen answers
 * under [resultKey], tagged with the manufacturer that [manufacturerSource] gives (addtracker.completeProductSelection),
 * and the search closes through [navigator]; a product's detail lists its versions.
 */
class TrackingTagProductSearchViewModel(
    coroutineScope: CoroutineScope,
    val results: Results,
    val resultKey: ResultKey<ProductSummary>,
    val navigator: TrackingTagProductSearchNavigation,
    val manufacturerSource: ManufacturerSource,
    private val products: ProductRepository,
) : BaseViewModel<TrackingTagProductSearchViewModel.ViewState>(coroutineScope) {

    /** The manufacturer whose products the search shows, if one is chosen. */
    fun interface ManufacturerSource {
        fun fetchManufacturerAsync(): Deferred<Manufacturer?>
    }

    class ViewState : BaseViewModel.ViewState

    override val viewState = ViewState()

    /** The products that the last search found. */
    val found = MutableStateFlow<List<ProductSummary>>(emptyList())

    /** The catalog's products whose model number or description hold [query]; a search that fails finds none. */
    fun search(query: String) = launch {
        found.value = (products.search(query).await() as? Result.Success)?.data?.items.orEmpty().map(::summary)
    }

    private fun summary(product: Product): ProductSummary = ProductSummary(
        items = product.variations.orEmpty().map(::summary),
        title = product.modelNumber.orEmpty(),
        subtitle = product.description.orEmpty(),
        imageUrl = product.document.orEmpty(),
        name = product.description,
        modelNumber = product.modelNumber,
        description = product.description,
    )
}
