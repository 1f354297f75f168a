package onekey.addflow.selecttracker

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.results.Results
import javax.inject.Provider
import onekey.addflow.data.ProductSummary
import onekey.addflow.tick.SuccessAction
import onekey.base.ui.navigation.results.ResultKeyGroup
import results.ClaimOwnershipResult

/** The provider of the tracker choice's factory, as the claim flow navigator's factory names it. */
typealias SelectTrackerFactoryProvider = Provider<SelectTrackerFragment.Factory>

/**
 * Placeholder for the add flows' tracker choice (part add-flows), which no file
 * holds: only the members that the click dispatcher app.ui.listeners.ItemClickHandler
 * calls, and the factory that the claim flow's navigator (app.addflow.nav.ClaimFlowNavigatorImpl) makes it with: it
 * opens empty.
 */
class SelectTrackerFragment : Fragment() {
    val viewModel = SelectTrackerViewModel(Results())

    interface Factory {
        fun create(action: SuccessAction, resultKey: ResultKeyGroup<ClaimOwnershipResult>?): SelectTrackerFragment
    }

    /** The factory under the name that the item detail's navigator takes it by. */
    interface Navigator : Factory {
        fun fragmentFor(action: SuccessAction, resultKey: ResultKeyGroup<ClaimOwnershipResult>?): SelectTrackerFragment =
            create(action, resultKey)
    }

    class ProductViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        companion object {
            const val VIEW_TYPE = 0
        }
    }
}

/**
 * Placeholder: the tracker choice's view model, with the one member that ItemClickHandler calls; it keeps the product
 * picked. Its factories (addtracker.SelectTrackerFactory, SelectTrackerViewModelFactory) hand it the screens' results.
 */
class SelectTrackerViewModel(results: Results) {
    private var product: ProductSummary? = null

    fun onProductClicked(summary: ProductSummary) {
        product = summary
    }
}

/** The tracker choice's view model under the name that its factory (addtracker.SelectTrackerFactory2) makes. */
typealias SelectTracker = SelectTrackerViewModel
