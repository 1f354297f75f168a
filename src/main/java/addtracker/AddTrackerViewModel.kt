/*
 * Seeds a mutable flow of product summaries from the given summary's items and passes the scope up
 * to BaseViewModel. The view state is one fixed, stateless ViewState instance.
 */
package addtracker

import coroutines.CoroutineScope2
import app.results.Results
import app.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import onekey.addflow.data.ProductSummary
import onekey.base.ui.navigation.results.ResultKey

public class AddTrackerViewModel(
    scope: CoroutineScope2,
    public val repository: Results,
    public val navigator: AddTrackingTagEffects,
    public val resultKey: ResultKey<ProductSummary>,
    summary: ProductSummary,
) : BaseViewModel<AddTrackerViewModel.ViewState>(scope) {

    /**
     * Starts as summary.items. Each later emission replaces the whole list, because a
     * MutableStateFlow holds exactly one current value.
     */
    public val productSummaries: MutableStateFlow<List<ProductSummary>> =
        MutableStateFlow(summary.items)

    public class ViewState : BaseViewModel.ViewState

    override val viewState: ViewState = ViewState()
}
