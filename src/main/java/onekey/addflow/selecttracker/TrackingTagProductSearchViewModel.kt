package onekey.addflow.selecttracker

import app.manufacturer.ManufacturerEntity
import app.results.Results
import app.viewmodel.BaseViewModel
import effects.ViewEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import onekey.addflow.data.ProductSummary
import onekey.base.ui.navigation.results.ResultKey

/**
 * The tracking tag's product search: the product chosen answers under [resultKey], tagged with the manufacturer
 * that [manufacturerSource] gives (addtracker.completeProductSelection), and the search closes through [navigator].
 */
class TrackingTagProductSearchViewModel(
    coroutineScope: CoroutineScope,
    val results: Results,
    val resultKey: ResultKey<ProductSummary>,
    val navigator: TrackingTagProductSearchNavigation,
    val manufacturerSource: ManufacturerSource,
) : BaseViewModel<TrackingTagProductSearchViewModel.ViewState>(coroutineScope) {

    /** The manufacturer whose products the search shows, if one is chosen. */
    fun interface ManufacturerSource {
        fun fetchManufacturerAsync(): Deferred<ManufacturerEntity?>
    }

    class ViewState : BaseViewModel.ViewState

    override val viewState = ViewState()
}
